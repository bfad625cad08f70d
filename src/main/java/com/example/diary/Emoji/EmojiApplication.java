/*
 * Application subclass that runs the parent's startup first and then registers the Google emoji
 * set with EmojiManager for the whole app.
 */
package com.example.diary.Emoji;

import com.example.diary.ads.AdsApplication;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

public class EmojiApplication extends AdsApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        EmojiManager.install(new GoogleEmojiProvider());
    }
}
