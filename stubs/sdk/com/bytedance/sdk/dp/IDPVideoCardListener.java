// Stand-in for the Pangle content (short-video) SDK: the video card listener.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPVideoCardListener {
    void onDPClientShow(Map<String, Object> data);

    void onDPRequestStart(Map<String, Object> data);

    void onDPRequestSuccess(List<Map<String, Object>> data);

    void onDPRequestFail(int code, String msg, Map<String, Object> data);

    void onDPClickComment(Map<String, Object> data);

    void onDPVideoCompletion(Map<String, Object> data);

    void onDPVideoPause(Map<String, Object> data);

    void onDPVideoContinue(Map<String, Object> data);

    void onDPVideoOver(Map<String, Object> data);

    void onDPVideoPlay(Map<String, Object> data);

    void onDPPageStateChanged(DPPageState pageState);

    void onDPClickLike(boolean isLike, Map<String, Object> data);

    void onDPClickShare(Map<String, Object> data);

    void onDPClickAvatar(Map<String, Object> data);

    void onDPClickAuthorName(Map<String, Object> data);

    void onDPLSwipeEnter();

    void onDPItemClick(Map<String, Object> data);
}
