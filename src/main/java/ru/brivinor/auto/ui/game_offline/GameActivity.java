package ru.brivinor.auto.ui.game_offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import ru.brivinor.auto.R;
import ru.brivinor.auto.parser.JSONDataParser;
import ru.brivinor.auto.parser.models.Question;
import ru.brivinor.auto.phone_managers.FontManager;
import ru.brivinor.auto.phone_managers.SharedPreferencesManager;
import ru.brivinor.auto.server.facebook.FacebookManager;
import ru.brivinor.auto.server.vk.VKManager;
import ru.brivinor.auto.utils.AssetsManager;

/**
 * The offline quiz: the saved progress picks the question, a right answer earns coins and moves
 * on, and friends can be asked on Facebook or VK.
 */
public class GameActivity extends Activity implements View.OnClickListener {
    public static final int COINS_FOR_ANSWER = 10;
    private static final int[] ANSWER_IDS = {R.id.btnAnswer1_GA, R.id.btnAnswer2_GA,
            R.id.btnAnswer3_GA, R.id.btnAnswer4_GA};

    private ArrayList<Question> mQuestions;
    private Question mQuestion;
    private String[] mShownAnswers;
    private FacebookManager mFacebookManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        for (int id : ANSWER_IDS) {
            FontManager.initializeFont(findViewById(id));
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btnFacebook_GA).setOnClickListener(this);
        findViewById(R.id.btnVk_GA).setOnClickListener(this);
        mFacebookManager = new FacebookManager();
        mFacebookManager.init(this);
        mQuestions = JSONDataParser.getParseQuestions(this);
        showQuestion();
    }

    private void showQuestion() {
        int progress = SharedPreferencesManager.getProgress(this);
        if (progress >= mQuestions.size()) {
            Toast.makeText(this, R.string.game_over, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        mQuestion = mQuestions.get(progress);
        ((ImageView) findViewById(R.id.imQuestion_GA))
                .setImageDrawable(AssetsManager.getImage(this, mQuestion.getImagePath()));
        mShownAnswers = mQuestion.getRandomAnswers();
        for (int i = 0; i < ANSWER_IDS.length; i++) {
            ((Button) findViewById(ANSWER_IDS[i])).setText(mShownAnswers[i]);
        }
        ((TextView) findViewById(R.id.tvCoins_GA))
                .setText(getString(R.string.coins, SharedPreferencesManager.getScore(this)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFacebook_GA) {
            askFacebook();
        } else if (v.getId() == R.id.btnVk_GA) {
            VKManager.init(this, mShownAnswers, mQuestion.getImagePath());
        } else if (v.getId() == ANSWER_IDS[mQuestion.getPosAnswer()]) {
            SharedPreferencesManager.addScore(this, COINS_FOR_ANSWER);
            SharedPreferencesManager.setProgress(this, SharedPreferencesManager.getProgress(this) + 1);
            Toast.makeText(this, getString(R.string.right_answer, COINS_FOR_ANSWER), Toast.LENGTH_SHORT).show();
            showQuestion();
        } else {
            Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
        }
    }

    private void askFacebook() {
        final FacebookManager.IFacebookCallback posted = success -> Toast.makeText(this,
                success ? R.string.succes_post_fb : R.string.error_post, Toast.LENGTH_SHORT).show();
        if (mFacebookManager.isLoggedIn()) {
            mFacebookManager.showPostHelp(posted, mShownAnswers, mQuestion.getImagePath());
        } else {
            mFacebookManager.login(success -> {
                if (success) {
                    mFacebookManager.showPostHelp(posted, mShownAnswers, mQuestion.getImagePath());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mFacebookManager.onActivityResult(requestCode, resultCode, data);
    }
}
