/*
 * An immutable, Serializable question with its body and its answer; the list rows hide the answer
 * when it is empty.
 */
package com.qualaro.robin.kotlin.data.remote.model;

import java.io.Serializable;

public final class Question implements Serializable {
    private final String body;
    private final String answer;

    public Question(String body, String answer) {
        this.body = body;
        this.answer = answer;
    }

    public final String getBody() {
        return body;
    }

    public final String getAnswer() {
        return answer;
    }
}
