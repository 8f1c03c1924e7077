package com.jz.jzkjapp.model;

/**
 * 文件上传结果：file_path 为上传后的远程地址。
 * 写成 Java bean：调用方既用属性 file_path，也直接调用 getFile_path()。
 */
public class UpLoadResultBean {
    private String file_path = "";

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
