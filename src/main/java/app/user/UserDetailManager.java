/*
 * Requests the current user's details through the presenter matching AppConfig.appType and copies
 * the reply into the stored login record for that type. requestUserDetail picks one of four
 * presenters and reads the user id from the matching store, and the presenter answers through the
 * handle method this class implements as its view. Each save method updates fields on the stored
 * object, persists it and posts UserInfoUpdateEvent(true) on the default EventBus. While the saved
 * user is not VIP, a save schedules another request two seconds later. initPresenters must be
 * called first; until then every request returns without sending anything.
 */
package app.user;

import android.os.Handler;

import com.yy.base.model.LoginResponse;
import com.yy.base.model.ToolLoginResponse;
import com.yy.base.model.ToolUserDetailResponse;
import com.yy.base.model.materialMo.PrivilegeUserDetailResponse;
import com.yy.base.model.socialMo.GoSocialUserDetailResponse;
import com.yy.base.model.vo.UserDetailResponse;
import com.yy.base.utils.AppState;
import com.yy.base.utils.UserInfoStore;

import org.greenrobot.eventbus.EventBus;

import config.AppConfig;
import constant.AppType;
import event.UserInfoUpdateEvent;
import privilegeuser.PrivilegeUserPresenter;
import privilegeuser.PrivilegeUserView;
import socialuser.SocialUserPresenter;
import socialuser.SocialUserView;
import tooluser.ToolUserPresenter;
import tooluser.ToolUserView;
import userdetail.UserDetailPresenter;
import userdetail.UserDetailView;

/**
 * Shared refresher of the logged-in user's details for the configured AppType, writing them back
 * into UserInfoStore.
 */
public class UserDetailManager implements UserDetailView, ToolUserView, SocialUserView, PrivilegeUserView {
    public static UserDetailManager instance;
    /**
     * Shared by all four save paths and reset to 0 only in initPresenters, so the retry budget is
     * counted per initialization, not per request type.
     */
    public int retryCount;
    public UserDetailPresenter userDetailPresenter;
    public ToolUserPresenter toolUserPresenter;
    public SocialUserPresenter socialUserPresenter;
    public PrivilegeUserPresenter privilegeUserPresenter;

    public static UserDetailManager getInstance() {
        if (instance == null) {
            synchronized (UserDetailManager.class) {
                if (instance == null) {
                    instance = new UserDetailManager();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again replaces all presenters and restores the retry budget.
     */
    public void initPresenters() {
        userDetailPresenter = new UserDetailPresenter(this);
        toolUserPresenter = new ToolUserPresenter(this);
        socialUserPresenter = new SocialUserPresenter(this);
        privilegeUserPresenter = new PrivilegeUserPresenter(this);
        retryCount = 0;
    }

    /**
     * Each branch stops silently when its presenter is missing or no user is stored; an appType
     * outside the four listed sends nothing.
     */
    public void requestUserDetail() {
        if (AppConfig.appType == AppType.FUNCTION_TYPE || AppConfig.appType == AppType.UPDATE_TYPE) {
            if (userDetailPresenter == null) {
                return;
            }
            if (UserInfoStore.getLoginResponse() == null || UserInfoStore.getLoginResponse().getUserVo() == null) {
                return;
            }
            // The same user id is passed for both arguments.
            userDetailPresenter.getUserDetail(UserInfoStore.getLoginResponse().getUserVo().getUserId(),
                    UserInfoStore.getLoginResponse().getUserVo().getUserId());
        } else if (AppConfig.appType == AppType.TOOL_TYPE) {
            if (toolUserPresenter == null) {
                return;
            }
            // The tool type reads its login from AppState instead of UserInfoStore, matching where
            // saveToolUserDetail writes it back.
            if (AppState.getLoginResponse() == null || AppState.getLoginResponse().getUserVo() == null) {
                return;
            }
            toolUserPresenter.getUserDetail(AppState.getLoginResponse().getUserVo().getUserId(),
                    AppState.getLoginResponse().getUserVo().getUserId());
        } else if (AppConfig.appType == AppType.SOCIAL_TYPE) {
            if (socialUserPresenter == null) {
                return;
            }
            // Social and material read the id from the same records their save methods later
            // overwrite.
            if (UserInfoStore.getSocialUserDetail() == null || UserInfoStore.getSocialUserDetail().getUserVo() == null) {
                return;
            }
            socialUserPresenter.getUserDetail(UserInfoStore.getSocialUserDetail().getUserVo().getUserId(),
                    UserInfoStore.getSocialUserDetail().getUserVo().getUserId());
        } else if (AppConfig.appType == AppType.MATERIAL_TYPE) {
            if (privilegeUserPresenter == null) {
                return;
            }
            if (UserInfoStore.getPrivilegeUserDetail() == null || UserInfoStore.getPrivilegeUserDetail().getUserVo() == null) {
                return;
            }
            privilegeUserPresenter.getUserDetail(UserInfoStore.getPrivilegeUserDetail().getUserVo().getUserId(),
                    UserInfoStore.getPrivilegeUserDetail().getUserVo().getUserId());
        }
    }

    @Override
    public void handleUserDetail(UserDetailResponse response) {
        // A null reply is dropped here before saveUserDetail reads it.
        if (response == null) {
            return;
        }
        saveUserDetail(response);
    }

    public final void saveUserDetail(UserDetailResponse response) {
        LoginResponse loginResponse = UserInfoStore.getLoginResponse();
        // With no stored login, for one cleared while the request was pending, the answer is dropped.
        if (loginResponse == null) {
            return;
        }
        // Five parts of the reply replace those on the stored object; other stored fields keep
        // their values.
        loginResponse.setUserVo(response.getUserVo());
        loginResponse.setUserTokenVo(response.getUserTokenVo());
        loginResponse.setSwitchVo(response.getSwitchVo());
        loginResponse.setBalanceVo(response.getBalanceVo());
        loginResponse.setFreeze(response.isFreeze());
        UserInfoStore.saveLoginResponse(loginResponse);
        // Posted before the retry check, so subscribers hear of every save, including one followed
        // by a retry.
        EventBus.getDefault().post(new UserInfoUpdateEvent(true));
        // 非会员时延迟重新拉取用户信息，最多两次
        if (loginResponse.getUserVo().getVip() == 0 && retryCount < 2) {
            // With vip 0 each time, the first save raises retryCount from 0 to 1 and schedules,
            // the second from 1 to 2 and schedules, and the third sees 2 and stops: one request
            // plus at most two retries.
            retryCount += 1;
            // new Handler() binds to the calling thread's Looper, so saves must run on a thread
            // that has one; the delayed call uses whatever appType is set when it fires.
            new Handler().postDelayed(this::requestUserDetail, 2000L);
        }
    }

    @Override
    public void handleToolUserDetail(ToolUserDetailResponse response) {
        saveToolUserDetail(response);
    }

    public final void saveToolUserDetail(ToolUserDetailResponse response) {
        ToolLoginResponse loginResponse = AppState.getLoginResponse();
        // AppState answers an empty login when none is stored, so this check always passes.
        if (loginResponse != null) {
            // Same copy as saveUserDetail, except the tool switch object replaces the general one.
            loginResponse.setUserVo(response.getUserVo());
            loginResponse.setUserTokenVo(response.getUserTokenVo());
            loginResponse.setToolSwitchVo(response.getToolSwitchVo());
            loginResponse.setBalanceVo(response.getBalanceVo());
            loginResponse.setFreeze(response.isFreeze());
            AppState.saveLogin(loginResponse);
            EventBus.getDefault().post(new UserInfoUpdateEvent(true));
            // 非会员时延迟重新拉取用户信息，最多两次
            if (loginResponse.getUserVo().getVip() == 0 && retryCount < 2) {
                retryCount += 1;
                new Handler().postDelayed(this::requestUserDetail, 2000L);
            }
        }
    }

    @Override
    public void handleSocialUserDetail(GoSocialUserDetailResponse response) {
        saveSocialUserDetail(response);
    }

    public final void saveSocialUserDetail(GoSocialUserDetailResponse response) {
        GoSocialUserDetailResponse loginResponse = UserInfoStore.getSocialUserDetail();
        if (loginResponse != null) {
            // Only user, token, switch and freeze are replaced; balance is not copied for the
            // social type.
            loginResponse.setUserVo(response.getUserVo());
            loginResponse.setUserTokenVo(response.getUserTokenVo());
            loginResponse.setSwitchVo(response.getSwitchVo());
            loginResponse.setFreeze(response.isFreeze());
            UserInfoStore.saveSocialUserDetail(loginResponse);
            EventBus.getDefault().post(new UserInfoUpdateEvent(true));
            // 非会员时延迟重新拉取用户信息，最多两次
            if (loginResponse.getUserVo().getVip() == 0 && retryCount < 2) {
                retryCount += 1;
                new Handler().postDelayed(this::requestUserDetail, 2000L);
            }
        }
    }

    @Override
    public void handlePrivilegeDetail(PrivilegeUserDetailResponse response) {
        savePrivilegeDetail(response);
    }

    public final void savePrivilegeDetail(PrivilegeUserDetailResponse response) {
        PrivilegeUserDetailResponse loginResponse = UserInfoStore.getPrivilegeUserDetail();
        if (loginResponse != null) {
            // Only user, token and privilege switch are copied; freeze and balance stay as stored.
            loginResponse.setUserVo(response.getUserVo());
            loginResponse.setUserTokenVo(response.getUserTokenVo());
            loginResponse.setPrivilegeSwitchVo(response.getPrivilegeSwitchVo());
            UserInfoStore.savePrivilegeUserDetail(loginResponse);
            EventBus.getDefault().post(new UserInfoUpdateEvent(true));
            // 非会员时延迟重新拉取用户信息，最多两次
            if (loginResponse.getUserVo().getVip() == 0 && retryCount < 2) {
                retryCount += 1;
                new Handler().postDelayed(this::requestUserDetail, 2000L);
            }
        }
    }

    /**
     * Begin, end and error callbacks do nothing, so a failed request leaves the stored user
     * unchanged, posts no event and uses no retry.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCodeError(String errorMessage) {

    }

    @Override
    public void onCodeFail(String errorMessage) {

    }

    @Override
    public void onDetailError(String errorMessage) {

    }

    @Override
    public void onDetailFail(String errorMessage) {

    }
}
