/*
 * Uses UserDetailPresenter.detailCallBack typed to GoSocialUserDetailResponse. Begin, finish,
 * refusal and no-answer handling therefore match the other detail presenters.
 */
package socialuser;

import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.socialMo.GoSocialUserDetailResponse;

import userdetail.UserDetailPresenter;

/**
 * Asks the server for a user's detail on behalf of a user of the social app type.
 */
public class SocialUserPresenter {
    public final SocialUserView view;

    public SocialUserPresenter(SocialUserView view) {
        this.view = view;
    }

    public void getUserDetail(long userId, long detailUserId) {
        // The answer is parsed into the response type before handleSocialUserDetail receives it.
        NetWorkRequest.userDetail(userId, detailUserId, UserDetailPresenter.detailCallBack(view, GoSocialUserDetailResponse.class,
                view::handleSocialUserDetail, view::onCodeError, view::onCodeFail));
    }
}
