/*
 * A single shared helper that speaks text in one of two ways: through the device TextToSpeech
 * engine, or, when the chosen locale is not supported, by streaming audio through MediaPlayer from
 * a URL built from a template. initialize must run first: it keeps the application context, builds
 * four US voices, loads the URL template and starts the engine, whose asynchronous init sets
 * mIsInitialized and attaches the progress listener. Callers then set the locale, which decides
 * mIsLocaleSupported and so the route, optionally a voice and a speed, and call speakData. Events
 * from both routes go to one iTextToSpeechHelper; engine events are posted to the registered
 * activity's UI thread, while player callbacks call it directly. stopSpeech and the progress
 * callbacks share mIsTtsStopped to hide completion of a stopped utterance.
 */
package com.quareren.englishbengalidictionary.englishdictionary;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class TextToSpeechHelper {
    /**
     * The three speed codes accepted by setSpeechSpeed; any other int leaves the current rate
     * unchanged.
     */
    public static final int SPEED_SLOW = 0;
    public static final int SPEED_NORMAL = 1;
    public static final int SPEED_FAST = 2;
    /**
     * Created eagerly; with the private constructor, getInstance is the only way in, so every
     * caller shares the engine, player and listener fields below.
     */
    private static final TextToSpeechHelper mTtsHelper = new TextToSpeechHelper();
    /**
     * Built by createVoices; setDefaultMaleVoice and setDefaultFemaleVoice use only the second
     * voice of each pair, while setVoice accepts any voice.
     */
    public Voice mMaleVoice1, mMaleVoice2;
    public Voice mFemaleVoice1, mFemaleVoice2;
    /**
     * Written only by the engine's onInit callback, so it reads false until the asynchronous init
     * finishes, and after a failed one.
     */
    private boolean mIsInitialized = false;
    /**
     * Picks the route in speakData: true speaks through the engine, false streams audio. It starts
     * false, so speakData streams until a setLocale call succeeds.
     */
    private boolean mIsLocaleSupported = false;
    /**
     * Set by stopSpeech, cleared by onDone and onStop; while true, onDone does not report
     * completion.
     */
    private boolean mIsTtsStopped = false;
    private TextToSpeech mTts;
    private Context mContext;
    private Activity mActivity;
    private MediaPlayer mMediaPlayer;
    /**
     * The one receiver of speech events for both routes; each setTextToSpeechListener call
     * replaces it, so only the last registered screen hears them.
     */
    private iTextToSpeechHelper iTtsHelperListener;
    /**
     * URL template with the placeholders "**" and "##", filled in by getUrl.
     */
    private String mAudioUrl;
    /**
     * Last locale accepted by setLocale; null until then, and the voice setters do nothing while
     * it is null.
     */
    private Locale mLocale;
    private static final String MALE_1 = "en-us-x-sfg#male_1-local";
    private static final String MALE_2 = "en-us-x-sfg#male_2-local";
    private static final String FEMALE_1 = "en-us-x-sfg#female_1-local";
    private static final String FEMALE_2 = "en-us-x-sfg#female_2-local";


    /**
     * Shown as toasts: the first when the player reports an error, the second when streaming is
     * needed but no network is connected.
     */
    private static final String ERROR_LANGUAGE_SUPPORT = "Coming Soon!";
    private static final String ERROR_INTERNET_REQUIRED = "Internet Connection Required";
    private static final String ERROR_TTS = "Error occurred in Text To Speech!";


    private TextToSpeechHelper() {

    }

    public static TextToSpeechHelper getInstance() {
        return mTtsHelper;
    }

    /**
     * Keeps the application context rather than the one passed, so the singleton does not hold a
     * screen. Exceptions thrown while creating the engine are shown as a toast, not rethrown.
     */
    public void initialize(Context context) {
        mContext = context.getApplicationContext();

        createVoices();
        mAudioUrl = FileIOUtils.getOData(mContext);
        try {
            // With no listener, the result of this first init is visible only through
            // isTtsInitialized.
            initializeTts(null);
        } catch (Exception e) {
            Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public boolean isTtsInitialized() {
        return mIsInitialized;
    }


    /**
     * Creates a new engine on every call and assigns mTts at once; the init result arrives later
     * on onInit. The progress listener is attached only on success, so speech events flow only
     * from a successfully initialized engine.
     */
    public void initializeTts(final iTtsListener listener) {
        mTts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If mTts is null when the callback runs, nothing happens, not even the error
                // callback.
                if (mTts != null) {
                    if (status == TextToSpeech.SUCCESS) {
                        mIsInitialized = true;
                        setTtsListener();
                        if (listener != null) listener.onInitialized();
                    } else {
                        mIsInitialized = false;
                        if (listener != null) listener.onInitializationError();
                    }
                }
            }
        }, "com.google.android.tts");
    }

    /**
     * Engine callbacks arrive on the synthesis thread; start, done and error are reposted through
     * mActivity.runOnUiThread, and are dropped, not queued, when no activity or listener is
     * registered at that moment.
     */
    private void setTtsListener() {
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(final String utteranceId) {
                if (iTtsHelperListener != null && mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iTtsHelperListener.onSpeechStart(utteranceId);
                        }
                    });
                }
            }

            @Override
            public void onDone(final String utteranceId) {
                if (iTtsHelperListener != null && mActivity != null && !mIsTtsStopped) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iTtsHelperListener.onSpeechComplete(utteranceId);
                        }
                    });
                }
                // Cleared whether or not completion was reported, so one stop hides at most one
                // onDone.
                mIsTtsStopped = false;
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                // Current engines report a stopped utterance here instead of through onDone.
                mIsTtsStopped = false;
            }

            @Override
            public void onError(final String utteranceId) {
                if (iTtsHelperListener != null && mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iTtsHelperListener.onSpeechError(utteranceId);
                        }
                    });
                }
            }
        });
    }

    /**
     * Kept until the next call; the engine route needs both to be non-null, the streaming route
     * only the listener.
     */
    public void setTextToSpeechListener(Activity activity, iTextToSpeechHelper textToSpeechHelper) {
        iTtsHelperListener = textToSpeechHelper;
        this.mActivity = activity;
    }


    /**
     * Voices exist only on API 21 and above; on older devices these fields stay null.
     */
    private void createVoices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both voices of a gender share one feature set holding only "male" or "female"; all
            // four are US, high quality, low latency and marked as needing a network connection.
            Set<String> Male = new HashSet<>();
            Male.add("male");
            mMaleVoice1 = new Voice(MALE_1, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, Male);
            mMaleVoice2 = new Voice(MALE_2, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, Male);

            Set<String> Female = new HashSet<>();
            Female.add("female");
            mFemaleVoice1 = new Voice(FEMALE_1, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, Female);
            mFemaleVoice2 = new Voice(FEMALE_2, Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, Female);
        }
    }


    /**
     * Reset speech rate to normal
     */
    public void setDefaultSpeed() {
        if (mTts != null) {
            // Rate 1 is the engine's normal rate, the same value SPEED_NORMAL sets.
            mTts.setSpeechRate(1);
        }
    }

    /**
     * set our own speed to TTS
     */
    public void setSpeechSpeed(int speed) {
        if (mTts != null) {
            // Example: SPEED_SLOW sets 0.3, under a third of the normal rate, and SPEED_FAST sets
            // 2, double it. An unknown code matches no case, so the rate stays as it was.
            switch (speed) {
                case SPEED_SLOW:
                    mTts.setSpeechRate(0.3f);
                    break;
                case SPEED_NORMAL:
                    mTts.setSpeechRate(1);
                    break;
                case SPEED_FAST:
                    mTts.setSpeechRate(2);
                    break;
            }
        }
    }

    /**
     * set language to TTS
     */
    public void setLocale(Locale mLocale) {
        // Before the engine exists the call is ignored, so mLocale and mIsLocaleSupported keep
        // their old values.
        if (mTts != null) {
            // Setting the same locale again is skipped, so mIsLocaleSupported is not checked again
            // for it.
            if (this.mLocale == null || !this.mLocale.equals(mLocale)) {
                this.mLocale = mLocale;
                mTts.setLanguage(this.mLocale);
                int result = mTts
                        .setLanguage(mLocale);
                // Any other result, such as an available or country-available code, counts as
                // supported.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                    mIsLocaleSupported = false;
                } else {
                    mIsLocaleSupported = true;
                }
            }
        }
    }

    /**
     * set language and voice to TTS
     */
    public void setLocale(Locale locale, boolean isvoice, boolean isMale) {
        // A voice is chosen only when isvoice is true and the locale equals Locale.US; other
        // locales get no voice call here.
        setLocale(locale);

        if (isvoice && locale.equals(Locale.US)) {
            if (isMale) setDefaultMaleVoice();
            else setDefaultFemaleVoice();
        }
    }


    /**
     * set specific voice to TTS
     * only applies when the locale is US
     */
    public void setVoice(Voice mVoice) {
        // Does nothing unless the engine exists, a locale has been set and the device runs API 21
        // or later.
        if (mTts != null && mLocale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mLocale.equals(Locale.US)) mTts.setVoice(mVoice);
        }
    }

    /**
     * set voice to TTS
     */
    public void setDefaultMaleVoice() {
        // Applies mMaleVoice2 under the same guards as setVoice, so it does nothing before
        // setLocale.
        if (mTts != null && mLocale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mLocale.equals(Locale.US)) mTts.setVoice(mMaleVoice2);
        }
    }

    public void setDefaultFemaleVoice() {
        if (mTts != null && mLocale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mLocale.equals(Locale.US)) mTts.setVoice(mFemaleVoice2);
        }
    }

    /**
     * When an engine exists only it is asked, so playback through MediaPlayer is not reported once
     * mTts is set.
     */
    public boolean isSpeaking() {
        if (mTts != null) {
            return mTts.isSpeaking();
        } else if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }

        return false;
    }

    /**
     * speak data
     */
    public void speakData(String data) {
        // The route follows the last setLocale result: a supported locale speaks on the device;
        // otherwise the text is fetched as audio with the language code "ur", which needs a
        // network connection.
        if (mIsLocaleSupported) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ttsGreater21(data);
            } else {
                ttsUnder20(data);
            }
        } else {
            if (Constants.isNetworkConnected(mContext)) {
                getAudio(data, "ur");
            } else {
                Constants.showToast(mContext, ERROR_INTERNET_REQUIRED);
                // An empty id marks an event outside the engine; every streaming callback passes
                // "" as well. Here the listener runs on the caller's thread.
                if (iTtsHelperListener != null) iTtsHelperListener.onSpeechError("");
            }
        }
    }

    /**
     * Builds a fresh player for each request, prepares it in the background and starts it in
     * onPrepared. Any exception while setting it up is logged and reported as onSpeechError
     * instead of being thrown.
     */
    private void getAudio(String data, String lang) {
        try {
            // The previous player may have completed, failed or still be preparing.
            if (mMediaPlayer != null) mMediaPlayer.release();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(getUrl(data, lang));

            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer player) {
                    try {
                        // Unlike engine events, this is called directly rather than posted through
                        // runOnUiThread.
                        if (iTtsHelperListener != null)
                            iTtsHelperListener.onSpeechStart("");
                        mMediaPlayer.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Constants.showToast(mContext, ERROR_LANGUAGE_SUPPORT);
                    if (iTtsHelperListener != null) iTtsHelperListener.onSpeechError("");
                    // Returning true marks the error as handled, so the player does not also call
                    // onCompletion and the listener gets only onSpeechError.
                    return true;
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (iTtsHelperListener != null) iTtsHelperListener.onSpeechComplete("");
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            if (iTtsHelperListener != null) iTtsHelperListener.onSpeechError("");
        } catch (Exception e) {
            e.printStackTrace();
            if (iTtsHelperListener != null) iTtsHelperListener.onSpeechError("");
        }

    }

    /**
     * The old speak API takes the utterance id in a params map, and every utterance here uses the
     * id "MessageId". QUEUE_FLUSH drops whatever is still queued or speaking.
     */
    @SuppressWarnings("deprecation")
    private void ttsUnder20(String data) {
        if (mTts != null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "MessageId");
            mTts.speak(data, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    @SuppressWarnings("deprecation")
    private void ttsGreater21(String data) {
        if (mTts != null) {
            // The id is this singleton's hashCode as text, so every utterance in the process gets
            // the same id.
            String utteranceId = hashCode() + "";
            mTts.speak(data, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    /**
     * Every "**" becomes lang and every "##" becomes the URL-encoded text. Example: lang "ur" and
     * text "good day" put "ur" and "good+day" into the template, since URLEncoder turns a space
     * into "+". If the template is null, replace throws and getAudio reports a speech error.
     */
    private String getUrl(String text, String lang) throws UnsupportedEncodingException {
        String audioUrl = mAudioUrl;
        String encode = URLEncoder.encode(text, "UTF-8");
        audioUrl = audioUrl.replace("**", lang);
        audioUrl = audioUrl.replace("##", encode);

        return audioUrl;
    }

    /**
     * Stops whichever route is active; exceptions are only logged, so callers never see them.
     */
    public void stopSpeech() {
        try {
            if (mTts != null && mTts.isSpeaking()) {
                // Set before stop() so a following onDone skips onSpeechComplete; onStop clears it.
                mIsTtsStopped = true;
                mTts.stop();
            }

            // Only a playing player is paused and released; one that is still preparing is left
            // alone.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mMediaPlayer.release();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* call this only at activity onDestroy */
    public void shutDownTts() {
        // After this the engine cannot speak until initializeTts creates a new one.
        try {
            if (mTts != null) {
                mTts.shutdown();
            }

            if (mMediaPlayer != null) {
                // pause throws while the player is preparing or in error; release still runs.
                try {
                    mMediaPlayer.pause();
                } finally {
                    mMediaPlayer.release();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tts speech listener, that gets invoked in speech working.
     */
    public interface iTextToSpeechHelper {
        /**
         * id is the engine's utterance id, or "" for streamed audio and network errors.
         */
        void onSpeechStart(String id);

        /**
         * Not called for an engine utterance that stopSpeech cut short.
         */
        void onSpeechComplete(String id);

        /**
         * Posted to the UI thread for engine errors, but called on the caller's thread when
         * speakData finds no network.
         */
        void onSpeechError(String id);
    }

    /**
     * Reports the result of one initializeTts call; neither method runs if mTts is null when
     * onInit fires.
     */
    public interface iTtsListener {
        void onInitialized();

        void onInitializationError();
    }

}
