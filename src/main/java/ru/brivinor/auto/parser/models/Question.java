package ru.brivinor.auto.parser.models;

import java.util.Random;

/**
 * Holds one quiz question: its image name, its answer strings and the slot of the correct one,
 * which getRandomAnswers updates each time it reorders the answers.
 */
public final class Question {
    private String answer, answers[], imagePath;
    private int posAnswer;

    public Question() {
    }

    /**
     * Shuffles by drawing indices 0-3 and redrawing any index already used, so each answer appears
     * once. posAnswer becomes the slot where answers[0] lands: drawing 2,0,3,1 puts it at slot 1.
     * The answers array needs at least four entries.
     */
    public String[] getRandomAnswers() {
        int drawn[] = new int[4];
        int rand;
        boolean match;
        String array[] = new String[4];
        Random random = new Random();
        for (int i = 0; i < drawn.length; i++) {
            rand = random.nextInt(4);
            match = false;
            for (int j = 0; j < i; j++) {
                if (drawn[j] == rand) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                drawn[i] = rand;
                array[i] = answers[rand];
                if (rand == 0) posAnswer = i;
            } else {
                i--;
            }
        }
        return array;
    }
    public String[] getAnswers() {
        return answers;
    }
    public void setAnswers(String[] answers) {
        this.answers = answers;
    }
    public int getPosAnswer() {
        return posAnswer;
    }
    public void setPosAnswer(int posAnswer) {
        this.posAnswer = posAnswer;
    }
    public String getImagePath() {
        return imagePath;
    }
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
    public String getAnswer() {
        return answer;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
