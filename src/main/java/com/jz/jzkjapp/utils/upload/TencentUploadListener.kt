package com.jz.jzkjapp.utils.upload

/**
 * @describe 监听上传回调
 */
interface TencentUploadListener {
    /**
     * 上传成功
     */
    fun onSuccess(url: String, targetPath: String)

    /**
     * 上传中
     */
    fun onUploading(uploadedSize: Long, totalSize: Long, targetPath: String)

    /**
     * 上传失败
     */
    fun onError(e: Exception?, targetPath: String)
}
