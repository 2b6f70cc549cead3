/*
 * Holds one quiz question as plain fields. It is built either with the six-value constructor or
 * empty and then filled through setters. id can only be set and is never read back here; the
 * six-value constructor leaves it at 0.
 */
package com.prisavia.biblequiz.quiz;

/**
 * One quiz question with its four options and the right answer, which is the text of one of the
 * options.
 */
public class QuizModel {

    private int id;
    private String question;
    private String optA;
    private String optB;
    private String optC;
    private String optD;
    private String answer;

    /**
     * Leaves every text field null and id at 0 until the setters fill them.
     */
    public QuizModel() {
    }

    public QuizModel(String question, String optA, String optB, String optC, String optD,
                     String answer) {
        this.question = question;
        this.optA = optA;
        this.optB = optB;
        this.optC = optC;
        this.optD = optD;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getOptA() {
        return optA;
    }

    public String getOptB() {
        return optB;
    }

    public String getOptC() {
        return optC;
    }

    public String getOptD() {
        return optD;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * The only way to give id a value, and no getter exposes it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setOptA(String optA) {
        this.optA = optA;
    }

    public void setOptB(String optB) {
        this.optB = optB;
    }

    public void setOptC(String optC) {
        this.optC = optC;
    }

    public void setOptD(String optD) {
        this.optD = optD;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
