// Stand-in for the luckycat WeChat sign-in: the receiver of a sign-in token.
package com.bytedance.ug.sdk.luckycat.impl.wxauth;

import android.os.Bundle;

public interface ITokenMessenger {
    void sendTokenMessenger(Bundle data);
}
