/*
 * Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here
 * serves: a plain local version with only the members the app calls, so the app runs without the
 * service.
 */
package com.qiyukf.unicorn.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen: the consultation's title, the message list, and a line to type and send a
 * message. Nothing leaves the device.
 */
public class ServiceMessageFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_SOURCE_URI = "source_uri";
    private static final String ARG_SOURCE_TITLE = "source_title";
    private static final String ARG_GROUP_ID = "group_id";
    private static final String ARG_ROBOT_ID = "robot_id";
    private static final String ARG_ROBOT_FIRST = "robot_first";

    private ViewGroup sdkIconContainer;
    private ArrayAdapter<String> adapter;
    private EditText input;

    public static ServiceMessageFragment newInstance(String title, ConsultSource source, ViewGroup sdkIconContainer) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        if (source != null) {
            args.putString(ARG_SOURCE_URI, source.uri);
            args.putString(ARG_SOURCE_TITLE, source.title);
            // Group id, robot id and source uri are stored but never read back, so no routing
            // happens here; in the Qiyu SDK these fields choose the staff group or robot that
            // takes the session.
            args.putLong(ARG_GROUP_ID, source.groupId);
            args.putLong(ARG_ROBOT_ID, source.robotId);
            args.putBoolean(ARG_ROBOT_FIRST, source.robotFirst);
        }
        fragment.setArguments(args);
        fragment.sdkIconContainer = sdkIconContainer;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));

        TextView title = new TextView(requireContext());
        String titleText = args.getString(ARG_TITLE);
        title.setText(TextUtils.isEmpty(titleText) ? "在线客服" : titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        int padding = dp(10);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(requireContext());
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        List<String> messages = Unicorn.messages();
        synchronized (Unicorn.class) {
            if (messages.isEmpty()) {
                // The first line is a fixed local greeting, picked only by the robot-first flag;
                // the SDK shows the welcome message that comes from the service.
                messages.add(args.getBoolean(ARG_ROBOT_FIRST)
                        ? "智能客服：您好，我是智能客服，请问有什么可以帮您？"
                        : "客服：您好，请问有什么可以帮您？");
            }
            adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>(messages));
        }
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(requireContext());
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setBackgroundColor(Color.WHITE);
        inputRow.setPadding(padding, dp(6), padding, dp(6));
        input = new EditText(requireContext());
        input.setHint("请输入您要咨询的问题");
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(requireContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                addMessage("我：" + text);
                input.setText("");
            }
        });
        inputRow.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (sdkIconContainer != null) {
            sdkIconContainer.removeAllViews();
            TextView human = new TextView(requireContext());
            human.setText("人工");
            human.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            human.setTextColor(Color.parseColor("#333333"));
            human.setPadding(padding, 0, padding, 0);
            // The button placed in sdkIconContainer only appends a canned line locally; the SDK's
            // own button there asks the service to hand the session to human staff.
            human.setOnClickListener(v -> addMessage("客服：正在为您转接人工客服，请稍候…"));
            sdkIconContainer.addView(human);
        }
        return root;
    }

    private void addMessage(String message) {
        synchronized (Unicorn.class) {
            Unicorn.messages().add(message);
        }
        if (adapter != null) {
            adapter.add(message);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @return true when the back press was used here (nothing to take back in this screen).
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sdkIconContainer != null) {
            sdkIconContainer.removeAllViews();
        }
        adapter = null;
        input = null;
    }
}
