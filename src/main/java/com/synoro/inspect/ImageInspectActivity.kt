/*
 * Sets up the image inspect screen: onCreate inflates the layout, then runs initDate before
 * initView, which gives the list a horizontal layout manager.
 */
package com.synoro.inspect

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ccom.myjn.inspect.R

class ImageInspectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_inspect)
        initDate()
        initView()
    }

    private fun initView() {
        val rv = findViewById<RecyclerView>(R.id.rv_image_inspect_list)
        val lm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The safe call means that if the layout has no view with this id, nothing is set and
        // nothing throws.
        rv?.layoutManager = lm
    }

    private fun initDate() {

    }
}
