/*
 * Feedback form in the main panel: a label, a text box and a submit button whose texts come from
 * the current app settings and are refreshed on language toggle. On submit, empty text and no
 * network each end with a toast; otherwise the text is posted with a device id to a remote
 * service, and the reply is parsed from JSON into a wrapper object. The outcome is reported by
 * toast, and the box is cleared only on success.
 */
package com.yl.betrip.translation.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.yl.betrip.translation.R;
import com.yl.betrip.translation.cache.ApplicationCache;
import com.yl.betrip.translation.listeners.LanguageToggleListener;
import com.yl.betrip.translation.util.ConnectionUtils;
import com.yl.betrip.translation.util.ToastUtils;
import com.yl.betrip.translation.util.UniqueKeyUtils;
import com.yl.betrip.translation.vo.JsonPackageWrapper;

import org.apache.http.Header;

public class FeedbackFragment extends AbstractMainPanelFragment implements LanguageToggleListener,
        View.OnClickListener {

    private TextView feedbacklabel;

    private TextView feedbackSubmit;

    private EditText feedbackContent;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Hides the banner back button; the superclass return value is not needed.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        feedbacklabel = (TextView) view.findViewById(R.id.feedbackLabel);
        feedbackSubmit = (TextView) view.findViewById(R.id.submit);
        feedbackContent = (EditText) view.findViewById(R.id.feedback_content);
        feedbackSubmit.setOnClickListener(this);
        // Run after the views are found, since it writes their text.
        toggleLanguage();
        return view;
    }

    @Override
    public void toggleLanguage() {
        bannerToggleListener.changeTitle(ApplicationCache.getAppSettings().getFeedbackText());
        feedbacklabel.setText(ApplicationCache.getAppSettings().getFeedbackLabel());
        feedbackSubmit.setText(ApplicationCache.getAppSettings().getSubmit());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.submit:
            String feedback = feedbackContent.getText().toString();
            Log.d("appdebug", feedback);
            // Only an empty string is rejected; text made of only spaces passes.
            if (feedback.length() == 0) {
                ToastUtils.showToast(getActivity(),
                        "请输入反馈的内容!");
                break;
            }
            submitFeedBack(feedback);
            break;
        }
    }

    private void submitFeedBack(String feedback) {
        // Checked before building the request so no call is made while offline.
        if (!ConnectionUtils.checkInternetAvailabel(getActivity())) {
            ToastUtils.showToast(getActivity(),
                    "网络联系不可用!");
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // The request carries two form fields: a per-device id and the feedback text.
        params.put("deviceId", UniqueKeyUtils.id(getActivity()));
        params.put("feedback", feedback);
        client.post("https://api.travel-app.example/feedback/submit", params,
                new BaseJsonHttpResponseHandler<JsonPackageWrapper>() {

                    @Override
                    protected JsonPackageWrapper parseResponse(String rawJsonData, boolean isFailure)
                            throws Throwable {
                        // Reads the first JSON value in the body as a JsonPackageWrapper;
                        // isFailure is not consulted, so error bodies are parsed the same way.
                        return new ObjectMapper()
                                .readValues(
                                        new JsonFactory().createParser(rawJsonData),
                                        JsonPackageWrapper.class).next();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            Throwable throwable, String responseString,
                            JsonPackageWrapper errorResponse) {
                        // Any failure, network or HTTP, shows the same toast and leaves the typed
                        // text in place.
                        ToastUtils.showToast(getActivity(),
                                "提交失败！");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                            String responseString, JsonPackageWrapper wrapper) {
                        // Clears the box only after a successful reply.
                        feedbackContent.setText("");
                        ToastUtils.showToast(getActivity(),
                                "提交成功！");
                    }

                });
    }
}
