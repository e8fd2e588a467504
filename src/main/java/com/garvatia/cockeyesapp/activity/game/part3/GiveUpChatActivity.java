/*
 * Picks one of twelve give-up chat views by the integer "riddle" extra of the launching intent and
 * shows it as the whole screen. Each view class is built with this activity as its context and
 * supplies its content through getView, so no layout resource is used here. Back presses only show
 * a short toast and never close the screen.
 */
package com.garvatia.cockeyesapp.activity.game.part3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle10ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle11ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle12ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle1ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle2ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle3ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle4ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle5ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle6ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle7ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle8ChatView;
import com.garvatia.cockeyesapp.view.giveupchatview.GiveUpRiddle9ChatView;

public class GiveUpChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        View view = null;
        // When the intent carries no "riddle" extra the value falls back to 2, so the riddle 2
        // view is shown; a launch with riddle=7 takes case 7 and builds GiveUpRiddle7ChatView.
        int riddle = intent.getIntExtra("riddle",2);
        // Cases 1 to 12 map one to one onto the view classes with the same number.
        switch (riddle) {
            case 1:
                view = new GiveUpRiddle1ChatView(this).getView();
                break;
            case 2:
                view = new GiveUpRiddle2ChatView(this).getView();
                break;
            case 3:
                view = new GiveUpRiddle3ChatView(this).getView();
                break;
            case 4:
                view = new GiveUpRiddle4ChatView(this).getView();
                break;
            case 5:
                view = new GiveUpRiddle5ChatView(this).getView();
                break;
            case 6:
                view = new GiveUpRiddle6ChatView(this).getView();
                break;
            case 7:
                view = new GiveUpRiddle7ChatView(this).getView();
                break;
            case 8:
                view = new GiveUpRiddle8ChatView(this).getView();
                break;
            case 9:
                view = new GiveUpRiddle9ChatView(this).getView();
                break;
            case 10:
                view = new GiveUpRiddle10ChatView(this).getView();
                break;
            case 11:
                view = new GiveUpRiddle11ChatView(this).getView();
                break;
            case 12:
                view = new GiveUpRiddle12ChatView(this).getView();
                break;
            default:
                break;
        }

        // The content view is set only after the switch, since the view to show is known only once
        // the extra has been read.
        setContentView(view);
    }

    @Override
    public void onBackPressed(){
        // super is not called, so back never finishes this activity and only prompts the user to
        // pick a response.
        Toast.makeText(this, "Please select your response", Toast.LENGTH_SHORT).show();
    }

}
