// Stand-in for a data class of CC's live SDK, which no registry serves: which parts the room's template shows ("1" on, "0" off).
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private final String chatView;
    private final String qaView;
    private final String pdfView;
    private final String type;

    public TemplateInfo(String chatView, String qaView, String pdfView, String type) {
        this.chatView = chatView;
        this.qaView = qaView;
        this.pdfView = pdfView;
        this.type = type;
    }

    public String getChatView() {
        return chatView;
    }

    public String getQaView() {
        return qaView;
    }

    public String getPdfView() {
        return pdfView;
    }

    public String getType() {
        return type;
    }
}
