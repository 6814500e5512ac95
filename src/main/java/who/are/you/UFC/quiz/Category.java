/*
 * Holds one quiz category: a string resource id for its title, a cost, an open flag, a progress
 * count and its question list. Everything but the questions is fixed in the constructor; questions
 * must be attached with setQuestions before getQuestions is used, because the list starts as null.
 */
package who.are.you.UFC.quiz;

import java.util.List;

public class Category {
    private int cost;
    private boolean open;
    private List<Question> questions;
    private int titleId;
    private int progress;

    public Category(int titleId, int cost, boolean open, int progress) {
        this.cost = cost;
        this.titleId = titleId;
        this.open = open;
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }


    public boolean isOpen() {
        return this.open;
    }

    public int getCost() {
        return this.cost;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public List<Question> getQuestions() {
        return this.questions;
    }

    public String toString() {
        return "Category{isOpen=" + this.open + ", mCost=" + this.cost + ", mTitleID=" + this.titleId + ", mQuestionList=" + this.questions + '}';
    }
}
