/*
 * Fetches the certificate signature for AppConfigs.certificateUrl, stores it in
 * CertificatePinnerConfig and reports it through certificateEvent. getCertificate only enqueues
 * the call. The callback posts the signature on success or null on error, so observers get exactly
 * one value per call.
 */
package com.ms.msapp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ff.net_work.retrofit.CertificatePinnerConfig
import com.kb.mvvm.base.BaseUIObserver
import com.kb.mvvm.base.BaseViewModel
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.net.request.RealCallback
import com.ms.msapp.entry.MSCertificate
import com.ms.msapp.network.MainNetWork

class MainViewModel(application: Application) :
    BaseViewModel<MainViewModel.UIObserver>(application) {
	class UIObserver : BaseUIObserver() {
		// 证书事件
		var certificateEvent = MutableLiveData<String?>()
	}

	fun getCertificate() {
		MainNetWork.get()
			.getCertificate(AppConfigs.certificateUrl).enqueue(object : RealCallback<MSCertificate?>() {
			override fun onSuccess(
				data: MSCertificate?,
				dataIsNull: Boolean,
				message: String?,
				code: Int
			) {
				// Null data passes null for both domain and signature.
				CertificatePinnerConfig.setFingerSign(
					data?.domainUrl, data?.signContent
				)
				getUIOB().certificateEvent.postValue(data?.signContent)
			}

			override fun onError(error: String, code: Int) {
				// Only error code 1 clears the stored fingerprint; other errors keep the current
				// one but still post null.
				if (code == 1) {
					CertificatePinnerConfig.setFingerSign(null, null)
				}
				getUIOB().certificateEvent.postValue(null)
			}

		})
	}

}
