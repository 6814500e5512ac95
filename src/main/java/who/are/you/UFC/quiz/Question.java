/*
 * A question identified by an int id (QuizData passes string resource ids) plus its answer texts,
 * able to travel in a Parcel. writeToParcel writes the id and then the answer array, and the
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package who.are.you.UFC.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class Question implements Parcelable {
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        public Question createFromParcel(Parcel parcel) {
            return new Question(parcel);
        }

        public Question[] newArray(int i) {
            return new Question[i];
        }
    };
    private String[] answers;
    private int id;

    protected Question(Parcel parcel) {
        this.id = parcel.readInt();
        this.answers = parcel.createStringArray();
    }

    public Question(int id, String[] answers) {
        this.id = id;
        this.answers = answers;
    }

    public int getId() {
        return this.id;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeStringArray(this.answers);
    }

    public String toString() {
        return "Question{mQuestionID=" + this.id + ", mAnswers=" + Arrays.toString(this.answers) + '}';
    }

    // Falls back to the first answer when the index is out of range.
    public String getAnswer(int i) {
        try {
            return answers[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Any out-of-range index, negative or too large, returns the first answer, e.g.
            // getAnswer(7) on four answers gives answers[0]; an empty array still throws here.
            return answers[0];
        }
    }
}
