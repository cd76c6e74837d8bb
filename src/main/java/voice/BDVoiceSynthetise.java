/*
 * Lazy singleton around the platform TextToSpeech. getInstance builds the engine once on the
 * application context, and onInit switches it to Chinese when the engine reports success. speak
 * queues text behind anything already playing.
 */
package voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 类说明：语音播报。百度语音合成 SDK 在这里取不到，用系统的 TextToSpeech 朗读
 */
public class BDVoiceSynthetise implements TextToSpeech.OnInitListener {

	private static BDVoiceSynthetise mInstance;
	private TextToSpeech mTextToSpeech;

	private BDVoiceSynthetise(Context context) {
		mTextToSpeech = new TextToSpeech(context, this);
	}

	public static synchronized BDVoiceSynthetise getInstance(Context context) {
		if (mInstance == null) {
			// Only the application context is kept, so the singleton holds no activity.
			mInstance = new BDVoiceSynthetise(context.getApplicationContext());
		}
		return mInstance;
	}

	@Override
	public void onInit(int status) {
		// On a failed init the language is left unset.
		if (status == TextToSpeech.SUCCESS) {
			mTextToSpeech.setLanguage(Locale.CHINESE);
		}
	}

	public void speak(String text) {
		// QUEUE_ADD appends instead of cutting off the current utterance; the text itself doubles
		// as the utterance ID.
		mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, text);
	}
}
