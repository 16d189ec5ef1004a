// Part of the Answers stand-in: a content view.
package com.crashlytics.android.answers;

/**
 * Lacks Answers' putContentName and putCustomAttribute.
 */
public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    public ContentViewEvent() {
        super("contentView");
    }

    public ContentViewEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public ContentViewEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }
}
