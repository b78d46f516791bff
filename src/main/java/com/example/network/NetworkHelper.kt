/*
 * Tracks device connectivity as one of the NetworkType codes. One shared instance, built on the
 * first getInstance call, registers itself as a ConnectivityManager callback. Loss callbacks post
 * TYPE_NETWORK_NOMAL, and validated capability changes post WIFI, CELLULAR or OTHER into a
 * LiveData that lifecycle owners observe through addNetworkStataObserver. getNetworkStata ignores
 * that LiveData and queries the active network at call time, so the two can briefly differ.
 */
package com.example.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 *    desc   : 网络工具
 */
class NetworkHelper private constructor(context: Context) :
    ConnectivityManager.NetworkCallback() {

    /**
     * Starts at TYPE_NETWORK_NOMAL. Callbacks arrive off the main thread, hence postValue, and
     * when several posts land before the main thread runs, observers receive only the last one.
     */
    private val mNetworkStata = MutableLiveData(NetworkType.TYPE_NETWORK_NOMAL)
    /**
     * Keeps the context of the first getInstance caller; contexts passed by later callers are
     * ignored.
     */
    private var mContext: Context? = null

    companion object {
        @Volatile
        private var instance: NetworkHelper? = null

        fun getInstance(context: Context): NetworkHelper {
            // The second check inside the lock stops two racing threads from both constructing an
            // instance and registering a callback.
            return instance ?: synchronized(this) {
                instance ?: NetworkHelper(context).also {
                    instance = it
                }
            }
        }
    }

    init {

        // Registration failures are caught and dropped, leaving the state at its initial value.
        try {
            mContext = context
            val connectivityManager: ConnectivityManager? =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.let {
                // From API 24 only the default network is followed; below that, every network
                // matching a default request can post state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.registerDefaultNetworkCallback(this)
                } else {
                    it.registerNetworkCallback(NetworkRequest.Builder().build(), this)
                }
            }
        } catch (e: Exception) {
        }
    }


    override fun onLost(network: Network) {
        super.onLost(network)
        mNetworkStata.postValue(NetworkType.TYPE_NETWORK_NOMAL)
    }


    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        mNetworkStata.postValue(NetworkType.TYPE_NETWORK_NOMAL)
    }


    override fun onUnavailable() {
        mNetworkStata.postValue(NetworkType.TYPE_NETWORK_NOMAL)
        super.onUnavailable()
    }


    override fun onCapabilitiesChanged(
        network: Network, networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Unvalidated changes post nothing and keep the previous state. Wi-Fi is tested first, so
        // a network with both transports reports WIFI.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                mNetworkStata.postValue(NetworkType.TYPE_NETWORK_WIFI)
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                mNetworkStata.postValue(NetworkType.TYPE_NETWORK_CELLULAR)
            } else {
                mNetworkStata.postValue(NetworkType.TYPE_NETWORK_OTHER)
            }
        }
    }

    fun addNetworkStataObserver(owner: LifecycleOwner, obs: Observer<Int>) {
        mNetworkStata.observe(owner, obs)
    }

    fun getNetworkStata(): Int {
        return getNetworkType(mContext)

    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context?): Int {
        val context = context ?: return NetworkType.TYPE_NETWORK_NOMAL
        // 获取ConnectivityManager实例
        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // 获取NetworkInfo实例
        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo == null) return NetworkType.TYPE_NETWORK_NOMAL

        // 获取网络是否连接
        if (!networkInfo.isConnected) {
            // 不存在网络
            return NetworkType.TYPE_NETWORK_NOMAL
        }
        // Ethernet and any connected type not listed here map to OTHER.
        if (networkInfo.type == ConnectivityManager.TYPE_ETHERNET) {
            // 以太网
            return NetworkType.TYPE_NETWORK_OTHER
        } else if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            // WIFI网络
            return NetworkType.TYPE_NETWORK_WIFI
        } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
            // 移动网络
            return NetworkType.TYPE_NETWORK_CELLULAR
        }
        return NetworkType.TYPE_NETWORK_OTHER
    }
}
