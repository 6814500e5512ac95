/*
 * Immutable record of one answer: a category name, a question index and the chosen answer number;
 * only index and answer have getters, while toString prints all three.
 */
package who.are.you.UFC.quiz;

public class AnswerPoint {
    private int answer;
    private String category;
    private int index;

    public AnswerPoint(String category, int index, int answer) {
        this.category = category;
        this.index = index;
        this.answer = answer;
    }

    public int getIndex() {
        return index;
    }


    public int getAnswer() {
        return answer;
    }

    public String toString() {
        return "Point{mCategory='" + this.category + '\'' + ", mIndex=" + this.index + ", mAnswer=" + this.answer + '}';
    }
}
