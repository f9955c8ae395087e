/*
 * Shows one translated sentence in large text, with a button that has AnnounceService speak its
 * voice and a button that closes the screen.
 */
package com.yl.betrip.translastion.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yl.betrip.translation.service.AnnounceService;
import com.yl.betrip.translation.vo.SentenceTranslationVo;

import com.yl.betrip.translation.R;

public class ZoominActivity extends Activity implements View.OnClickListener {
	
	private SentenceTranslationVo sentence;
	private View announceButton;
	private View zoomoutButton;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_zoomin);
        
        Intent intent = this.getIntent();
        // The starting intent must carry a SentenceTranslationVo under item; both its text and its
        // voice are used below.
        sentence = (SentenceTranslationVo)intent.getSerializableExtra("item");
        
        
        TextView zoominText = (TextView) this.findViewById(R.id.zoomin_text);
        zoominText.setText(sentence.getAfterValue());
        this.announceButton = this.findViewById(R.id.announce);
        this.zoomoutButton = this.findViewById(R.id.zoomout);
        this.announceButton.setOnClickListener(this);
        this.zoomoutButton.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.announce:
				Intent intent = new Intent();
				// The service receives the sentence's voice value under the source extra and runs
				// apart from this screen.
				intent.putExtra("source",sentence.getVoice());
				intent.setClass(this, AnnounceService.class);
				this.startService(intent);
				break;
			case R.id.zoomout:
				// Closing returns to whichever screen started this one.
				this.finish();
				break;
		}		
	}
}
