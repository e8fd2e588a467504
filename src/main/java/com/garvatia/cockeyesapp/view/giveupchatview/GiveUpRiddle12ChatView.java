/*
 * Shows the riddle 12 give-up chat from view_give_up_chat_riddle_12, with a single image acting as
 * the next button that closes the hosting activity.
 */
package com.garvatia.cockeyesapp.view.giveupchatview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garvatia.cockeyesapp.R;
import com.garvatia.cockeyesapp.view.BaseView;

public class GiveUpRiddle12ChatView extends BaseView {
    private View rootView;


    public GiveUpRiddle12ChatView(Context context) {
        super(context);
        initView();

    }

    private void initView() {
        rootView = getLayoutInflater().inflate(R.layout.view_give_up_chat_riddle_12, null);

        ImageView buttonNext = (ImageView) rootView.findViewById(R.id.button_next_image_view);

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is Activity.RESULT_OK, so an activity that started this one for a result
                // receives OK when it finishes.
                getActivity().setResult(-1);
                getActivity().finish();
            }
        });
    }

    public View getView() {
        return rootView;
    }

}
