/*
 * Drives a voice search screen: each icon in the inflated layout, when tapped, stores a request
 * code in `flag` and calls promptSpeechInput, which starts the platform speech recognizer with a
 * matching prompt and uses that code as the request code. onActivityResult switches on the
 * returned code and forwards the recognized phrases, along with the same code, to ResultActivity,
 * or for code 101 to ContactSuggestions. Many buttons first show a preloaded interstitial ad and
 * only set the code and prompt once the ad closes. onViewCreated also starts two background tasks:
 * one collects installed apps that can be launched, and one, if contacts permission is already
 * granted, fills static lists of contact names and numbers. `flag` must be set before
 * promptSpeechInput runs, because that method reads the field rather than taking a parameter.
 */
package com.search.searchwithvoice.FragmentClasses;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.search.searchwithvoice.ContactSuggestions;
import com.search.searchwithvoice.DatabaseHelper;
import com.search.searchwithvoice.GPSTracker;
import com.search.searchwithvoice.Model.YoutuberModel;
import com.search.searchwithvoice.R;
import com.search.searchwithvoice.ResultActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static android.app.Activity.RESULT_OK;

/**
 * Shared state: `flag` links the click handlers to promptSpeechInput, and the static contact lists
 * are shared by every instance and by any class that reads them.
 */
public class VoiceFragment extends Fragment {


    /**
     * Each view is bound in onViewCreated and gets one click handler that picks a fixed request
     * code between 100 and 121.
     */
    private ImageView contact_search,  google_search, weather_search, wikipedia_search, news_search, amazon_search, youtube_search, playstore, twitter, mapsearch, facebook, ducksearch, flipboard,
            voicetranslate, bingsearch, voicereddit, yahoo, imdb_search, apps, ebay, places;
    /**
     * One ad object serves every ad-gated button, and each such click replaces its listener, so
     * only the most recent click's onAdClosed runs when the ad is dismissed.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the first recognized phrase from the contact flow (code 101) and is overwritten on
     * each successful contact recognition.
     */
    private String speechData;
    /**
     * Request code of the last tapped button. promptSpeechInput reads it to choose the prompt and
     * passes it to startActivityForResult, so the same number comes back as request_code in
     * onActivityResult. A value with no matching branch launches nothing.
     */
    private int flag;
    /**
     * Assigned in onViewCreated before LoadApplications starts, because its background step calls
     * this field.
     */
    private PackageManager packageManager = null;
    /**
     * Written from LoadApplications' background thread, and stays null until that task's
     * doInBackground has finished.
     */
    private List<ApplicationInfo> applist = null;
    public boolean f1 = false;
    /**
     * Recreated by every getContactList call and filled from a background thread. It stays
     * index-aligned with contactNumber: entry n of one list pairs with entry n of the other.
     */
    public static ArrayList<String> contactName;
    public static ArrayList<String> contactNumber;
    /**
     * Database helper that AddData writes contact rows through, created in onViewCreated with the
     * host activity as context.
     */
    private DatabaseHelper myDB;
    private GPSTracker gpsTracker;

    /**
     * Bound to the layout id ad1 and uses request code 111, which is why ducksearch skips from 110
     * to 112.
     */
    private ImageView image_search;

    /**
     * Inflates without attaching (false), because the fragment framework attaches the returned
     * view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab1, container, false);
    }

    /**
     * Runs in this order: start loading the first ad, bind views, start the app scan, check
     * permissions, and then attach the click handlers. The scan needs packageManager set first,
     * and the handlers need the views bound.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ad unit id has to be set before loadAd. Preloading here gives the first ad-gated tap
        // a chance to find isLoaded() already true.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        requestNewInterstitial();

        contact_search = view.findViewById(R.id.contact);
        google_search = view.findViewById(R.id.google_search);
        weather_search = view.findViewById(R.id.weather_search);
        wikipedia_search = view.findViewById(R.id.wikipedia_search);
        news_search = view.findViewById(R.id.news_search);
        amazon_search = view.findViewById(R.id.amazon_search);
        youtube_search = view.findViewById(R.id.youtube_search);
        playstore = view.findViewById(R.id.playstore_search);
        twitter = view.findViewById(R.id.twitter_search);
        mapsearch = view.findViewById(R.id.map_search);
        facebook = view.findViewById(R.id.facebook_search);
        ducksearch = view.findViewById(R.id.duck_search);
        flipboard = view.findViewById(R.id.flipboard_search);
        voicetranslate = view.findViewById(R.id.voicetranslate_search);
        bingsearch = view.findViewById(R.id.bing_search);
        voicereddit = view.findViewById(R.id.voiceredit_search);
        yahoo = view.findViewById(R.id.yahoo_search);
        imdb_search = view.findViewById(R.id.imdb_search);
        apps = view.findViewById(R.id.apps_search);
        ebay = view.findViewById(R.id.ebay_search);
        places = view.findViewById(R.id.places_search);

        image_search = view.findViewById(R.id.ad1);
        // Created with the host activity as context, like the database helper on the next line.
        gpsTracker = new GPSTracker(getActivity());
        myDB = new DatabaseHelper(getActivity());
        packageManager = getActivity().getPackageManager();

        // Runs on a background thread, and its result lands in the applist field and not in a
        // return value.
        new LoadApplications().execute();

        // Requests phone-call permission with request code 1, the same code the contacts request
        // below uses.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
        // Contacts load only in the else branch, when the permission is already held. When a
        // request has to be made, this method does not start RequestContactsList, so the static
        // lists stay as they were.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 1);
        } else {
            // Reads contacts off the main thread, since getContactList runs one query per contact
            // that has a phone number.
            new RequestContactsList().execute();
        }

        // Buttons without an ad gate set the code and prompt at once. Code 100 leads to
        // ResultActivity with the full list of phrases.
        google_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 100;
                promptSpeechInput();
            }
        });
        // Ad-gated pattern shared by many buttons: if an ad is ready, show it and defer the prompt
        // to onAdClosed, otherwise preload a new ad and prompt at once. Code 101 is the only one
        // routed to ContactSuggestions.
        contact_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // The listener is attached right after show(). Dismissal happens later on the
                    // main thread, so it is already in place when onAdClosed fires.
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            // A shown interstitial is used up, so a fresh load starts before the
                            // recognizer opens, letting the next gated tap find a ready ad.
                            requestNewInterstitial();
                            // The code is set inside the callback rather than before show().
                            // Another button tapped in between therefore cannot leave a different
                            // code in `flag` when this prompt starts.
                            flag = 101;
                            promptSpeechInput();

                        }
                    });
                } else {
                    // Even without a loaded ad, a new load is requested before prompting, so a
                    // later tap may find one ready.
                    requestNewInterstitial();
                    flag = 101;
                    promptSpeechInput();
                }


            }
        });
        // Ad-gated like the contact button, with code 102. Its recognized phrases go to
        // ResultActivity with link1 = 102.
        weather_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 102;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 102;
                    promptSpeechInput();
                }
            }
        });
        // No ad gate. Code 103 prompts with the same text as code 100 but reaches ResultActivity
        // as a separate case.
        wikipedia_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 103;
                promptSpeechInput();
            }
        });
        // Ad-gated, code 104.
        news_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 104;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 104;
                    promptSpeechInput();
                }
            }
        });
        // Ad-gated, code 105.
        amazon_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 105;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 105;
                    promptSpeechInput();
                }
            }
        });
        // No ad gate, code 106.
        youtube_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 106;
                promptSpeechInput();
            }
        });
        // Ad-gated, code 107.
        playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 107;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 107;
                    promptSpeechInput();
                }
            }
        });
        // No ad gate, code 108.
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 108;
                promptSpeechInput();
            }
        });
        // Ad-gated, code 109.
        mapsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 109;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 109;
                    promptSpeechInput();
                }
            }
        });
        // Ad-gated, code 110.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 110;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 110;
                    promptSpeechInput();
                }
            }
        });
        // Ad-gated with code 112, because 111 belongs to the image_search button set up at the end
        // of this method.
        ducksearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 112;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 112;
                    promptSpeechInput();
                }
            }
        });
        // No ad gate, code 113.
        flipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 113;
                promptSpeechInput();
            }
        });
        // Ad-gated, code 114.
        voicetranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 114;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 114;
                    promptSpeechInput();
                }
            }
        });
        // No ad gate, code 115.
        bingsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 115;
                promptSpeechInput();
            }
        });
        // No ad gate, code 116.
        voicereddit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 116;
                promptSpeechInput();
            }
        });
        // Ad-gated, code 117.
        yahoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 117;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 117;
                    promptSpeechInput();
                }
            }
        });
        // No ad gate, code 118.
        imdb_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 118;
                promptSpeechInput();
            }
        });
        // Ad-gated, code 119.
        apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 119;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 119;
                    promptSpeechInput();
                }
            }
        });
        // Ad-gated, code 120.
        ebay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 120;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 120;
                    promptSpeechInput();
                }
            }
        });
        // Ad-gated with code 121, the highest code handled by promptSpeechInput and
        // onActivityResult.
        places.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            requestNewInterstitial();
                            flag = 121;
                            promptSpeechInput();

                        }
                    });
                } else {
                    requestNewInterstitial();
                    flag = 121;
                    promptSpeechInput();
                }
            }
        });

        // No ad gate. It fills the gap at 111 between the facebook (110) and ducksearch (112)
        // codes.
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 111;
                promptSpeechInput();
            }
        });

    }

    /**
     * Builds a free-form recognizer intent in the device's default locale and adds a prompt chosen
     * by `flag`. The fragment's own startActivityForResult sends the result back to this
     * fragment's onActivityResult and not only to the activity's. Example: a tap on weather_search
     * sets flag = 102, the prompt asks for a place name, and request code 102 later selects case
     * 102.
     */
    public void promptSpeechInput() {
        Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Passes the default Locale object itself as the language extra.
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        // The branches differ only in prompt text. Each one starts the recognizer with `flag` as
        // the request code, so one try block covers them all.
        try {
            // Checked in order 100 to 121. A flag value outside this range matches no branch and
            // the method returns without starting anything.
            if (flag == 100) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "What do you want to Search");
                startActivityForResult(i, flag);
            } else if (flag == 101) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Tell The Name of the Contact");
                startActivityForResult(i, flag);
            } else if (flag == 102) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Tell me Place Name i'll show you the Weather");
                startActivityForResult(i, flag);
            } else if (flag == 103) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "What do you want to Search");
                startActivityForResult(i, flag);
            } else if (flag == 104) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Please Tell the category of the News you want to see");
                startActivityForResult(i, flag);
            } else if (flag == 105) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Tell any item you wanna Search ");
                startActivityForResult(i, flag);
            } else if (flag == 106) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Tell any thing you wanna Search on YouTube");
                startActivityForResult(i, flag);
            } else if (flag == 107) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "PlayStore Search");
                startActivityForResult(i, flag);
            } else if (flag == 108) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Twitter Search");
                startActivityForResult(i, flag);
            } else if (flag == 109) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Google Map");
                startActivityForResult(i, flag);
            } else if (flag == 110) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Facebook Search");
                startActivityForResult(i, flag);
            } else if (flag == 111) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search Google Images");
                startActivityForResult(i, flag);
            } else if (flag == 112) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search DuckDuckGo");
                startActivityForResult(i, flag);
            } else if (flag == 113) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "FlipBoard Search");
                startActivityForResult(i, flag);
            } else if (flag == 114) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Translator");
                startActivityForResult(i, flag);
            } else if (flag == 115) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Bing Search");
                startActivityForResult(i, flag);
            } else if (flag == 116) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search Item on Reddit");
                startActivityForResult(i, flag);
            } else if (flag == 117) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search Item on Yahoo");
                startActivityForResult(i, flag);
            } else if (flag == 118) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search Imdb");
                startActivityForResult(i, flag);
            } else if (flag == 119) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search For App");
                startActivityForResult(i, flag);
            } else if (flag == 120) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search On Ebay");
                startActivityForResult(i, flag);
            } else if (flag == 121) {
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Search NearBy Places");
                startActivityForResult(i, flag);
            }
        } catch (ActivityNotFoundException a) {
            // ActivityNotFoundException means no activity on the device handles
            // ACTION_RECOGNIZE_SPEECH, so a short toast is shown instead of a crash.
            Toast.makeText(getActivity(), "Device not supported", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Routes each recognizer result by the request code that promptSpeechInput sent. Each case
     * acts only when result_code is RESULT_OK and the intent is non-null, so a cancelled or failed
     * recognition does nothing. Codes not listed fall through the switch untouched.
     */
    @Override
    public void onActivityResult(int request_code, int result_code, Intent i) {
        super.onActivityResult(request_code, result_code, i);
        switch (request_code) {
            case 100:
                if (result_code == RESULT_OK && i != null) {
                    // EXTRA_RESULTS holds the recognizer's candidate phrases. The whole list is
                    // forwarded, so ResultActivity can choose among them.
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    // Keys shared with ResultActivity: "link" carries the phrase list and "link1"
                    // the request code, which tells the next screen which search was asked for.
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 100);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 101:
                if (result_code == RESULT_OK && i != null) {
                    // Unlike the other cases, only the first candidate phrase is used. It reaches
                    // ContactSuggestions as a single String under "link", not as a list.
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Kept in a field as well as sent on, so the last contact query stays on the
                    // fragment after the next screen opens.
                    speechData = result.get(0);
                    Intent in = new Intent(getActivity(), ContactSuggestions.class);
                    Bundle bd = new Bundle();
                    bd.putString("link", speechData.toString());
                    bd.putInt("link1", 101);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 102:
                if (result_code == RESULT_OK && i != null) {
                    // From here through 121 each case repeats the case-100 steps and changes only
                    // the "link1" value, which always equals the case label.
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    // Example: a spoken place name under request 102 arrives here, and
                    // ResultActivity gets the phrase list with link1 = 102.
                    bd.putInt("link1", 102);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 103:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 103);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 104:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 104);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 105:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 105);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 106:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 106);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 107:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 107);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 108:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 108);
                    in.putExtras(bd);
                    startActivity(in);

                }
                break;
            case 109:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 109);
                    in.putExtras(bd);
                    startActivity(in);
                }
                // Each case ends with break, so a result is handled by exactly one branch.
                break;
            case 110:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 110);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 111:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 111);
                    // Code 111 comes from the image_search button and not from a search engine
                    // icon between 110 and 112.
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 112:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 112);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 113:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 113);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 114:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 114);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 115:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 115);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 116:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 116);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 117:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 117);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 118:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 118);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 119:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 119);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 120:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 120);
                    in.putExtras(bd);
                    startActivity(in);
                }
                break;
            case 121:
                if (result_code == RESULT_OK && i != null) {
                    ArrayList<String> result = i.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Intent in = new Intent(getActivity(), ResultActivity.class);
                    Bundle bd = new Bundle();
                    bd.putStringArrayList("link", result);
                    bd.putInt("link1", 121);
                    in.putExtras(bd);
                    // Last case. Code 121 is the highest value any click handler assigns.
                    startActivity(in);
                }
                break;

        }

    }

    /**
     * Stores one contact row: the bitmap is encoded to PNG bytes and passed with the name and
     * number to myDB.addData inside a YoutuberModel. The boolean it returns chooses which toast to
     * show. The bitmap must be non-null, because compress is called on it directly.
     */
    public void AddData(String contactName, Bitmap bitmap, String contactNumber) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 50 for this format and the output
        // is the same at any quality.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream);
        // The stream's bytes become the image stored with the contact name and number.
        byte[] bytearrayBilgi = stream.toByteArray();
        boolean insertData = myDB.addData(new YoutuberModel(bytearrayBilgi, contactName, contactNumber));

        if (insertData == true) {
            Toast.makeText(getActivity(), "Data Successfully Inserted!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "Something went wrong :(", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Collects the installed apps that have a launch intent. It must run after onViewCreated has
     * assigned packageManager.
     */
    private class LoadApplications extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Both the full package query and the per-package launch-intent checks run on the
            // background thread. Only the filtered list is stored in the field.
            applist = checkForLaunchIntent(packageManager.getInstalledApplications(PackageManager.GET_META_DATA));
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Keeps only entries for which the package manager returns a launch intent, so packages with
     * no launcher entry are dropped. Example: three installed apps, one without a launcher
     * activity, give a two-item list. An exception for one package is logged and that package is
     * skipped without stopping the loop.
     */
    private List<ApplicationInfo> checkForLaunchIntent(List<ApplicationInfo> list) {
        // This local list shadows the applist field. The field is set only by the caller assigning
        // the returned value.
        ArrayList<ApplicationInfo> applist = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo info : list) {
            try {
                if (null != packageManager.getLaunchIntentForPackage(info.packageName)) {
                    applist.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return applist;
    }

    /**
     * Starts an asynchronous ad load. isLoaded() turns true only after the load finishes, so a tap
     * right after this call still takes the no-ad path.
     */
    private void requestNewInterstitial() {
        // The builder registers a test device id before building the request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Runs getContactList on a background thread. The static contact lists are therefore written
     * from that thread while the UI thread may read them.
     */
    class RequestContactsList extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // The returned status is "done" or "null" as a string, never a null reference.
            return getContactList();
        }
    }

    /**
     * Rebuilds the static contact lists. For each contact that has a phone number it queries that
     * contact's phone rows and records the display name with its first number, skipping names
     * already present. Example: one contact with two numbers gives one entry holding the first
     * number, and two contacts both named "A" give one entry for the first one read. It returns
     * "done" on success and the string "null" if the cursor is null or an exception occurs.
     */
    private String getContactList() {
        // New lists are assigned at the start. Readers during a load therefore see partly filled
        // lists, not the lists from the previous load.
        contactName = new ArrayList<>();
        contactNumber = new ArrayList<>();
        String phNumber, name;
        try {
            ContentResolver cr = getActivity().getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // A null cursor counts as zero rows, so the loop is skipped and the null branch below
            // returns "null".
            if ((cur != null ? cur.getCount() : 0) > 0) {
                while (cur != null && cur.moveToNext()) {
                    // The contact _ID is read as a string because it becomes the bound argument of
                    // the phone query below.
                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    // Contacts with no phone number are skipped entirely, so neither list ever
                    // holds a name without a number.
                    if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        // The "?" placeholder is filled from the id array, which limits the query
                        // to phone rows of this one contact.
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        while (pCur.moveToNext()) {
                            phNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // The check compares display names, not ids, and contains scans the
                            // whole list, so the work grows with the square of the contact count.
                            if (!contactName.contains(name)) {
                                contactName.add(name);
                                contactNumber.add(phNumber);
                            }
                        }
                        // Each phone cursor is closed before moving to the next contact, so only
                        // one is open at a time.
                        pCur.close();
                    }
                }
            }
            if (cur != null) {
                cur.close();
            } else {
                // This branch is reached only when the contacts query returned no cursor.
                return "null";
            }
            return "done";
        } catch (Exception e) {
            // Any exception, such as missing contacts permission, ends the load with "null".
            // Entries added before the failure stay in the static lists.
            return "null";
        }
    }
}
