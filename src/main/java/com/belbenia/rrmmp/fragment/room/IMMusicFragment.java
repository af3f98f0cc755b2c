/*
 * Runs the room's music pop-up on top of the bottom-sheet base. initView wires up the list, the
 * volume bar and the play button, then loadMusic fetches the songs into mList. Tapping a song, or
 * calling pre(), next() or play() before anything has started, goes through playMusic. playMusic
 * joins the voice channel and, on success, mixes the song in and moves the selection. mList,
 * currentIndex, isPlay and volume are shared by all these paths; the volume buttons only move the
 * bar, and the bar's listener applies the change.
 */
package com.belbenia.rrmmp.fragment.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.RoomMusicModel;
import com.belbenia.common.bean.RoomSearchMusicModel;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.MusicAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.RoomSearchMusicPresenter;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room music pop-up: the song list, play/pause, previous/next and the volume. The chosen song is
 * mixed into the room's voice channel. The instance is kept by the room, so the playing song and
 * the volume outlive the pop-up's view.
 */
public class IMMusicFragment extends IMBasePopFragment {

    /**
     * initView dereferences these views, so they must be set before onViewCreated calls it.
     */
    RecyclerView recyclerView;
    TextView mTotalTv;
    SeekBar mVolSb;
    ImageView mPre;
    ImageView mPlay;
    ImageView mNext;
    ImageView mAddVol;
    ImageView mSubVol;

    /**
     * Given the song's name each time a song starts successfully; it is not called on a failure or
     * a pause.
     */
    public interface MusicCb {
        void change(String musicName);
    }

    /**
     * Songs asked for at once; the list has no paging.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Step of the volume buttons on the 0-100 bar.
     */
    private static final int VOL_STEP = 10;

    /**
     * May stay null; playMusic checks it before use.
     */
    MusicCb cb;
    List<RoomMusicModel.ListBean> mList = new ArrayList<>();
    MusicAdapter mAdapter;
    /**
     * Index of the current song in mList, -1 before any song was played.
     */
    int currentIndex = -1;
    /**
     * True while a song is mixing and not paused; the play button's activated state mirrors it.
     */
    boolean isPlay = false;
    /**
     * Volume on the bar's 0-100 scale; 50 becomes a mixing gain of 0.5f.
     */
    int volume = 50;

    public void setCb(MusicCb cb) {
        this.cb = cb;
    }

    @Override
    public View initLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_im_music, container, false);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MusicAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playMusic(position);
            }
        });
        // Set before the listener is attached, so restoring the bar here does not call setVolume.
        mVolSb.setProgress(volume);
        mVolSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress from add() and sub() alike, since
                // fromUser is not checked.
                setVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // With the view rebuilt, the button again shows whether a song was left playing.
        mPlay.setActivated(isPlay);
        loadMusic();
    }

    /**
     * The whole music list: the search with an empty text (sent under "userid", as the song
     * request pop-up does).
     */
    private void loadMusic() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageno", "1");
            jsonObject.put("pagesize", PAGE_SIZE + "");
            jsonObject.put("userid", "");
            new RoomSearchMusicPresenter(new DataCall<RoomSearchMusicModel>() {
                @Override
                public void success(RoomSearchMusicModel data, Object... args) {
                    // The list is rebuilt from new beans, so any earlier selection flag is lost
                    // and is set again below.
                    mList.clear();
                    for (RoomSearchMusicModel.ListBean b : data.getList()) {
                        mList.add(new RoomMusicModel.ListBean(b.getMusicname(), b.getMusicurl()));
                    }
                    // A current song past the end of a shorter list is forgotten: for example,
                    // index 7 with 5 songs becomes -1.
                    if (currentIndex >= mList.size()) {
                        currentIndex = -1;
                    }
                    if (currentIndex >= 0) {
                        mList.get(currentIndex).setSel(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    mTotalTv.setText("共" + mList.size() + "首");
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Joins the room's voice channel if needed, then mixes the song in at the chosen volume.
     */
    private void playMusic(int index) {
        // With an empty list there is only a toast and no call to the voice channel; a first
        // play() before the songs load ends here.
        if (mList.isEmpty()) {
            UIUtils.showToastSafe("暂无歌曲");
            return;
        }
        final RoomMusicModel.ListBean bean = mList.get(index);
        RoomActivity.joinAudioRoom("" + LOGIN_USER.getId(), new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                // Stopping first means only one song is mixed at a time.
                AVChatManager.getInstance().stopAudioMixing();
                isPlay = AVChatManager.getInstance().startAudioMixing(bean.getMusicurl(), false, false, 0, volume / 100f);
                // On failure every selection is cleared and currentIndex goes back to -1, so the
                // next play() starts from the first song.
                if (!isPlay) {
                    for (RoomMusicModel.ListBean m : mList) {
                        m.setSel(false);
                    }
                    currentIndex = -1;
                    mAdapter.notifyDataSetChanged();
                    mPlay.setActivated(false);
                    UIUtils.showToastSafe("播放失败");
                    return;
                }
                for (RoomMusicModel.ListBean m : mList) {
                    // Compares by reference, so only the chosen bean is marked, even if two songs
                    // share a name.
                    m.setSel(m == bean);
                }
                // index is stored only after mixing has started, so pre() and next() step from the
                // last song that actually started.
                currentIndex = index;
                mAdapter.notifyDataSetChanged();
                mPlay.setActivated(true);
                if (cb != null) {
                    cb.change(bean.getMusicname());
                }
            }

            @Override
            public void onFailed(int i) {
                UIUtils.showToastSafe("语音连接失败");
            }

            @Override
            public void onException(Throwable throwable) {
                UIUtils.showToastSafe("语音连接失败");
            }
        });
    }

    /**
     * The same gain goes to local playback and to what is sent to the room; progress 30 gives
     * 0.3f.
     */
    private void setVolume(int progress) {
        volume = progress;
        AVChatManager.getInstance().setAudioMixingPlaybackVolume(volume / 100f);
        AVChatManager.getInstance().setAudioMixingSendVolume(volume / 100f);
    }

    public void pre() {
        if (mList.isEmpty()) {
            return;
        }
        // Wraps backward: from index 0, or from -1 when nothing has played, it goes to the last
        // song; with 5 songs that is index 4.
        playMusic(currentIndex <= 0 ? mList.size() - 1 : currentIndex - 1);
    }

    /**
     * Starts the first song when none was played yet, else pauses or resumes the current one.
     */
    public void play() {
        if (currentIndex < 0) {
            playMusic(0);
            return;
        }
        // Pauses or resumes the mixer, then flips isPlay to match.
        if (isPlay) {
            AVChatManager.getInstance().pauseAudioMixing();
        } else {
            AVChatManager.getInstance().resumeAudioMixing();
        }
        isPlay = !isPlay;
        mPlay.setActivated(isPlay);
    }

    public void next() {
        if (mList.isEmpty()) {
            return;
        }
        // Wraps forward: -1 gives 0, and with 5 songs index 4 gives 0.
        playMusic((currentIndex + 1) % mList.size());
    }

    public void add() {
        // Clamped to the bar's maximum, so with the default range 95 plus the step of 10 gives
        // 100; the bar's listener then applies it.
        mVolSb.setProgress(Math.min(volume + VOL_STEP, mVolSb.getMax()));
    }

    public void sub() {
        // Clamped at 0: volume 5 minus 10 becomes 0.
        mVolSb.setProgress(Math.max(volume - VOL_STEP, 0));
    }

    public void cl() {
        // Closes at once, without the slide-down of close(true).
        dismiss();
    }
}
