/*
 * Holds one learn entry made of an id, a question, its answer, an explanation and verse
 * references. Getters read the four texts, and setters write all five fields.
 */
package com.prisavia.biblequiz.learn;

import android.app.Activity;

import androidx.annotation.Keep;

@Keep
public class LearnModel extends Activity {

    private int id;
    private String question;
    private String answer;
    private String explanation;
    private String verses;

    /**
     * Every text starts at "" rather than null, so the getters return empty strings until a setter
     * runs.
     */
    public LearnModel() {
        id = 0;
        question = "";
        answer = "";
        explanation = "";
        verses = "";
    }

    /**
     * This constructor leaves id at its default of zero and stores the four texts as given, which
     * may be null.
     */
    public LearnModel(String question, String answer, String explanation, String verses) {
        this.question = question;
        this.answer = answer;
        this.explanation = explanation;
        this.verses = verses;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getQuestion() {
        return question;
    }

    public String getVerses() {
        return verses;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setVerses(String verses) {
        this.verses = verses;
    }

}
