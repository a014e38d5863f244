package ru.brivinor.auto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.login.widget.LoginButton;
import com.facebook.share.ShareApi;
import com.facebook.share.model.SharePhoto;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.model.VKApiLink;
import com.vk.sdk.api.model.VKApiPhoto;
import com.vk.sdk.api.model.VKAttachments;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import ru.brivinor.auto.parser.JSONDataParser;
import ru.brivinor.auto.parser.models.Question;
import ru.brivinor.auto.phone_managers.SharedPreferencesManager;
import ru.brivinor.auto.server.vk.VKManager;
import ru.brivinor.auto.ui.game_offline.GameActivity;
import ru.brivinor.auto.ui.menu.MenuFragment;

public class GameTest extends AppTest {
    /**
     * The order matches the screen's buttons, so index i in shownAnswers is the text of
     * ANSWERS[i].
     */
    private static final int[] ANSWERS = {R.id.btnAnswer1_GA, R.id.btnAnswer2_GA, R.id.btnAnswer3_GA, R.id.btnAnswer4_GA};
    private GameActivity game;
    /**
     * Kept so that a test can later hand the game's result back to the menu under the same
     * request.
     */
    private ShadowActivity.IntentForResult started;

    private void startGame() {
        startMenu();
        click(R.id.btnStartGame_SM);
        started = shadowOf(activity).getNextStartedActivityForResult();
        // This request code is what makes the menu show its ad when the game returns, as the first
        // test checks at its end.
        assertEquals(MenuFragment.REQUEST_CODE_SHOW_ADS, started.requestCode);
        game = Robolectric.buildActivity(GameActivity.class, started.intent).setup().get();
    }

    private String[] shownAnswers() {
        String[] shown = new String[4];
        for (int i = 0; i < 4; i++) {
            shown[i] = ((Button) game.findViewById(ANSWERS[i])).getText().toString();
        }
        return shown;
    }

    @Test
    public void aRightTapEarnsCoinsAndMovesOnAWrongOneDoesNotAndTheMenuThenShowsTheAd() {
        startGame();
        ArrayList<Question> questions = JSONDataParser.getParseQuestions(game);
        assertNotNull(((ImageView) game.findViewById(R.id.imQuestion_GA)).getDrawable());
        String[] shown = shownAnswers();
        // The parser stores the right answer first in getAnswers, whatever order the buttons show.
        String right = questions.get(0).getAnswers()[0];
        int rightIndex = Arrays.asList(shown).indexOf(right);
        int coins = coins();

        // (rightIndex + 1) % 4 is always a wrong button: if the right one is at 3, this taps 0.
        click(game.findViewById(ANSWERS[(rightIndex + 1) % 4]));
        assertEquals(game.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        // A wrong tap only shows the toast: the same question and the same button order stay on
        // screen.
        assertArrayEquals(shown, shownAnswers());
        assertEquals(coins, coins());

        click(game.findViewById(ANSWERS[rightIndex]));
        assertEquals(coins + GameActivity.COINS_FOR_ANSWER, coins());
        assertEquals(1, SharedPreferencesManager.getProgress(game));
        // After a right answer the progress is saved as 1 and the next question's right answer is
        // among the buttons.
        assertTrue(Arrays.asList(shownAnswers()).contains(questions.get(1).getAnswers()[0]));

        int dialogs = ShadowDialog.getShownDialogs().size();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // Returning RESULT_OK for REQUEST_CODE_SHOW_ADS adds exactly one dialog, the menu's
        // full-screen ad.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void parserNamesPicturesFromOneAndGivesNoQuestionsWithoutItsAsset() {
        // The parser needs only a Context, so no activity is started here.
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Question> questions = JSONDataParser.getParseQuestions(context);
        assertEquals("1.jpg", questions.get(0).getImagePath());
        // Picture names count from one: question 0 gets "1.jpg" and question 3 gets "4.jpg".
        assertEquals("4.jpg", questions.get(3).getImagePath());

        final Resources resources = context.getResources();
        // Wraps the app context so that only json_file_name resolves to a file the assets lack;
        // every other string passes through unchanged.
        Context noAsset = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.json_file_name ? "missing.json" : super.getString(id);
                    }
                };
            }
        };
        // A missing asset gives an empty list rather than an exception.
        assertTrue(JSONDataParser.getParseQuestions(noAsset).isEmpty());
    }

    @Test
    public void shuffledAnswersKeepThePositionOfTheRightOne() {
        Question question = JSONDataParser.getParseQuestions(RuntimeEnvironment.getApplication()).get(0);
        // The shuffle is random, so it is tried 20 times. Each time, the right answer must sit at
        // getPosAnswer, and all four answers must still be there with none repeated.
        for (int i = 0; i < 20; i++) {
            String[] shuffled = question.getRandomAnswers();
            assertEquals(question.getAnswers()[0], shuffled[question.getPosAnswer()]);
            assertEquals(4, Arrays.stream(shuffled).distinct().count());
        }
    }

    @Test
    public void facebookAsksFriendsAfterLoginWithTheEditedText() {
        startGame();
        click(game.findViewById(R.id.btnFacebook_GA));
        ShadowActivity.IntentForResult login = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(LoginButton.ACTION_LOGIN, login.intent.getAction());
        shadowOf(game).receiveResult(login.intent, Activity.RESULT_OK,
                new Intent().putExtra(LoginButton.EXTRA_TOKEN, "token"));

        Dialog preview = ShadowDialog.getLatestDialog();
        EditText text = preview.findViewById(R.id.etInfoPostFacebook_DFP);
        // The preview text is filled in beforehand and includes the text of the fourth button.
        assertTrue(text.getText().toString().contains(shownAnswers()[3]));
        text.setText("Which colour is it?");
        click(preview.findViewById(R.id.tvBtnPostFb_DFP));

        // The newest recorded share must carry the edited text as its caption and a decoded
        // picture.
        SharePhoto photo = ShareApi.POSTED.get(ShareApi.POSTED.size() - 1).photos.get(0);
        assertEquals("Which colour is it?", photo.caption);
        assertNotNull(photo.bitmap);
        assertEquals(game.getString(R.string.succes_post_fb), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vkPostsTheEditedTextWithTheLinkAndThePhotoOnTheUsersWall() {
        startGame();
        click(game.findViewById(R.id.btnVk_GA));
        // The VK dialog's custom view is the text field itself, so the message can be edited
        // before confirming.
        EditText text = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        text.setText("Which colour is it?");
        yes();

        VKParameters post = VKApi.POSTS.get(VKApi.POSTS.size() - 1);
        assertEquals("Which colour is it?", post.get("message"));
        // owner_id must equal the user id of the token saved under "VK_ACCESS_TOKEN", so the post
        // goes to the user's own wall.
        assertEquals(VKAccessToken.tokenFromSharedPreferences(game, "VK_ACCESS_TOKEN").userId, post.get("owner_id"));
        VKAttachments attachments = (VKAttachments) post.get("attachments");
        // The attachments come in a fixed order: the program link first, then the uploaded photo.
        assertEquals(game.getString(R.string.link_url_program), ((VKApiLink) attachments.get(0)).url);
        assertNotNull(((VKApiPhoto) attachments.get(1)).image.bitmap);
        assertEquals(game.getString(R.string.succes_post_vk), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vkShowsTheApiErrorWhenThePictureCannotBeUploaded() {
        startGame();
        int posts = VKApi.POSTS.size();
        // Calls VKManager directly with a picture name that no asset has. The upload fails, so its
        // error text is shown and nothing is added to POSTS.
        VKManager.init(game, shownAnswers(), "missing.jpg");
        yes();
        assertEquals("No image to upload", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, VKApi.POSTS.size());
    }
}
