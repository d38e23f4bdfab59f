/* Stand-in for NiceVideoPlayer (library not served): plays a url with android.media.MediaPlayer
   on a TextureView, with a controller overlay and full-screen mode. */
package com.xiao.nicevideoplayer;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;

    private int playerType = TYPE_IJK;
    private int state = STATE_IDLE;
    private String url;
    private Map<String, String> headers;

    // holds the video and the controller; this is what moves in full screen
    private final FrameLayout container;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Only the native MediaPlayer exists here; the type is just remembered
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (state != STATE_IDLE) {
            return;
        }
        NiceVideoPlayerManager manager = NiceVideoPlayerManager.instance();
        if (manager.getCurrent() != this) {
            manager.releaseNiceVideoPlayer();
            manager.setCurrent(this);
        }
        mediaPlayer = new MediaPlayer();
        // This stub jumps straight from preparing to playing and never marks playback as
        // completed, unlike NiceVideoPlayer, which passes through a prepared state and switches to
        // a completed state when the video ends.
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            state = STATE_PLAYING;
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            state = STATE_ERROR;
            return true;
        });
        addTextureView();
        try {
            if (url == null) {
                throw new IllegalArgumentException("no url");
            }
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            state = STATE_PREPARING;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            state = STATE_ERROR;
        }
    }

    private void addTextureView() {
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                if (surfaceTexture == null) {
                    surfaceTexture = st;
                    surface = new Surface(st);
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurface(surface);
                    }
                } else if (textureView != null) {
                    // re-attached (full screen switch): keep the old texture
                    textureView.setSurfaceTexture(surfaceTexture);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                return surfaceTexture == null;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getState() {
        return state;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        Activity activity = findActivity(getContext());
        if (fullScreen || activity == null) {
            return;
        }
        // This stub only hides the action bar and moves the container into the content view, while
        // NiceVideoPlayer also turns the activity to landscape and makes the window full screen.
        showActionBar(activity, false);
        ViewGroup content = activity.findViewById(android.R.id.content);
        removeView(container);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    // true when it was full screen
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            showActionBar(activity, true);
        }
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        return true;
    }

    public void release() {
        exitFullScreen();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (NiceVideoPlayerManager.instance().getCurrent() == this) {
            NiceVideoPlayerManager.instance().setCurrent(null);
        }
        state = STATE_IDLE;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void showActionBar(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (show) {
                bar.show();
            } else {
                bar.hide();
            }
            return;
        }
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            if (show) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }
}
