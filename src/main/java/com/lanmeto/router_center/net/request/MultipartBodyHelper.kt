package com.lanmeto.router_center.net.request

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

/**
 * Builds the multipart form bodies of the upload endpoints: each file as a "file" part with its
 * name and a content type guessed from that name.
 */
class MultipartBodyHelper {

    fun filesToMultipartBody(vararg files: File): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (file in files) {
            val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toMediaTypeOrNull()
            builder.addFormDataPart("file", file.name, file.asRequestBody(type))
        }
        return builder.build()
    }
}
