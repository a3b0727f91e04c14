/*
 * Identifies one question to delete, sent under the key "id".
 */
package com.norrevex.android.api.model.request;

import com.google.gson.annotations.SerializedName;

public class DeleteQuestionData {

    /**
     * Renaming this field leaves the JSON key as "id".
     */
    @SerializedName("id")
    public int questionId;

    public DeleteQuestionData(int questionId) {
        this.questionId = questionId;
    }

}
