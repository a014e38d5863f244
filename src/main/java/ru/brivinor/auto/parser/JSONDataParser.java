/*
 * Reads a JSON asset, whose file name comes from a string resource, and turns it into quiz
 * questions. The top level is an array of string arrays, and each inner array becomes one
 * Question. Its first string is the correct answer, and its image is named by its 1-based position
 * in the array.
 */
package ru.brivinor.auto.parser;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import ru.brivinor.auto.R;
import ru.brivinor.auto.parser.models.Question;

public abstract class JSONDataParser {
    private static Question getQuestion(String path, JSONArray a) throws JSONException {
        Question q = new Question();
        q.setImagePath(path);
        // Each inner array needs at least four entries, or getString throws and parsing stops;
        // extra entries are ignored.
        q.setAnswers(new String[]{a.getString(0), a.getString(1), a.getString(2), a.getString(3)});
        q.setPosAnswer(0);
        return q;
    }

    private static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(context.getString(R.string.json_file_name));
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // A null result makes getParseQuestions return an empty list.
            return null;
        }
        return json;

    }

    public static ArrayList<Question> getParseQuestions(Context context) {
        ArrayList<Question> list = new ArrayList<>();
        String json = loadJSONFromAsset(context);
        if (json != null) {
            try {
                JSONArray jArray=new JSONArray(json);
                for (int i=0; i<jArray.length(); i++){
                    // Index 0 maps to "1.jpg" and index 4 to "5.jpg"; on a JSONException the list
                    // keeps every question added before the bad entry.
                    list.add(getQuestion(Integer.toString(i+1) + ".jpg", jArray.getJSONArray(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
