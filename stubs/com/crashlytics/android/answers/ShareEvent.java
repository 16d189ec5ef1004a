// Part of the Answers stand-in: a share, with only the fields put into it.
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {

    public ShareEvent() {
        super("share");
    }

    public ShareEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }

    public ShareEvent putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public ShareEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public ShareEvent putMethod(String method) {
        return put("method", method);
    }
}
