/*
 * Implemented for SocialUserPresenter; its shared callback calls these along with NetCallback's
 * begin and finish.
 */
package socialuser;

import com.yy.base.model.socialMo.GoSocialUserDetailResponse;

import common.NetCallback;

/**
 * Receives the user detail of the social app type: the answer, the server's refusal (onCodeError) or no
 * answer at all (onCodeFail).
 */
public interface SocialUserView extends NetCallback {
    void handleSocialUserDetail(GoSocialUserDetailResponse response);

    void onCodeError(String errorMessage);

    void onCodeFail(String errorMessage);
}
