package quizlist;

/**
 * One practice set of a category: its title, 1-based number, stored score and the category's
 * stage, the highest unlocked set number.
 */
public class QuizListItem {
    public final String title;
    public final int setNumber, score, stage;

    public QuizListItem(String title, int setNumber, int score, int stage) {
        this.title = title;
        this.setNumber = setNumber;
        this.score = score;
        this.stage = stage;
    }
}
