/*
 * Holds the addresses the app uses, some as java.net.URL objects and others as plain strings. The
 * constructor fills in the config URL and a few string addresses; every other field stays null
 * until other code assigns it.
 */
package com.weltera.player;

import java.net.MalformedURLException;
import java.net.URL;

public class Urls {

    public URL config;
    public URL playlist;
    public URL facebook;
    public URL instagram;
    public URL threads;
    public URL twitter;
    public URL youtube;
    public URL status;
    public URL brandImage;

    public URL currentStream;
    public URL configAuto;

    public URL currentRss;
    public URL newsRss;
    public URL sportsRss;
    public URL entertainmentRss;
    public URL podcastRss;

    public URL blackoutCheck;
    public URL blackoutBed;

    public String backgroundImage;
    public String albumArtGeneric;
    public String logo;
    public String liveStream;
    public String listenerPolling;
    public String shoutout;
    public String songRequest;
    public String songAlert;
    public String mediaRate;
    public String customAlarmSound;
    public String albumArtDefault;
    public String adRenderUrl;
    public String adRequest;
    public String geoCheck;
    public String webService;

    public URL appStore;

    public Urls(){
        try {
            // new URL throws MalformedURLException on bad syntax. The exception is caught and its
            // stack trace printed, config stays null, and construction goes on.
            this.config = new URL("https://radio.example/dx/v11/config_app.cfm?stationcallsign=STATION&authtoken=AUTH_TOKEN_PLACEHOLDER");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Empty strings are set here, so these fields are "" rather than null and can be told
        // apart from fields that were never assigned.
        this.backgroundImage = "";
        this.albumArtGeneric = "https://radio.example/images/album-art-transparent.png";
        this.liveStream = "";
        this.songRequest = "https://radio.example/v5/scripts/song_request.cfm";
        this.geoCheck = "";
        this.webService = "https://radio.example/v5/scripts/web_service_interchange.cfm";
    }

}
