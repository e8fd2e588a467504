package com.garvatia.cockeyesapp.activity.game.part3;

import static com.garvatia.cockeyesapp.activity.game.part3.Part3EarlyRiddlesKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.activity.game.part3.riddle1.Part3Riddle1BonusRound1AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2Activity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle2.Part3Riddle2BonusRound2AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3;
import com.garvatia.cockeyesapp.activity.game.part3.riddle3.Part3Riddle3BonusRound3AActivity;
import com.garvatia.cockeyesapp.activity.game.part3.riddle4.Part3Riddle4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The give-up chat for riddles 1 to 3: it greets the user, Yes opens the bonus round, No the next riddle. */
@RunWith(RobolectricTestRunner.class)
public class GiveUpChatActivityTest {

    private static Activity chat(int riddle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiveUpChatActivity.class);
        intent.putExtra("riddle", riddle);
        return start(GiveUpChatActivity.class, intent);
    }

    @Test
    public void riddles1To3_chatShowsUserAndYesOpensBonusRoundNoOpensNextRiddle() {
        setUser("Zoe", "avatar_girl");
        String[] lines = {
                String.format(str(R.string.part3_riddle_1_give_up_chat_8), "Zoe", "Zoe"),
                String.format(str(R.string.part3_riddle_2_give_up_chat_5), "Zoe", "Zoe"),
                String.format(str(R.string.part3_riddle_3_give_up_chat_7), "Zoe")};
        int[] lineViews = {R.id.part3_riddle_1_give_up_chat_8, R.id.part3_riddle_2_give_up_chat_5,
                R.id.part3_riddle_3_give_up_chat_7};
        Class<?>[] bonusRounds = {Part3Riddle1BonusRound1AActivity.class, Part3Riddle2BonusRound2AActivity.class,
                Part3Riddle3BonusRound3AActivity.class};
        Class<?>[] nextRiddles = {Part3Riddle2Activity.class, Part3Riddle3.class, Part3Riddle4.class};
        for (int riddle = 1; riddle <= 3; riddle++) {
            int i = riddle - 1;
            setHintStatuses(str(R.string.used), str(R.string.used), str(R.string.focus), str(R.string.used));
            Activity activity = chat(riddle);
            assertEquals(lines[i], text(activity, lineViews[i]));
            assertEquals(R.mipmap.avatar_girl, drawableRes((ImageView) activity.findViewById(R.id.user_image)));
            click(activity, R.id.yes);
            assertEquals("riddle " + riddle + " Yes", bonusRounds[i].getName(), next(activity));
            assertTrue(activity.isFinishing());
            assertAllHintsUnused();

            setHintStatuses(str(R.string.used), str(R.string.used), str(R.string.focus), str(R.string.used));
            activity = chat(riddle);
            click(activity, R.id.no);
            assertEquals("riddle " + riddle + " No", nextRiddles[i].getName(), next(activity));
            assertTrue(activity.isFinishing());
            assertAllHintsUnused();
        }
    }

    /** Back does not leave the chat: the user must answer. */
    @Test
    public void backAsksForAnAnswer() {
        Activity activity = chat(2);
        activity.onBackPressed();
        assertEquals("Please select your response", toast());
        assertFalse(activity.isFinishing());
    }
}
