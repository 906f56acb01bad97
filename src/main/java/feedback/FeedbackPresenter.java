/*
 * Passes the phone and content to NetWorkRequest.feedback and routes the answer back to the view:
 * a failure shows its message, a success calls onSubmitSuccess.
 */
package feedback;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

/**
 * Sends the feedback form to the server.
 */
public class FeedbackPresenter {
    private final FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    public void submit(String phone, String content) {
        NetWorkRequest.feedback(phone, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onFail(NetWordResult result, String msg) {
                // The message comes from the network layer, so the view shows its wording as
                // given.
                view.onMessage(msg);
            }

            @Override
            public void onSuccess(NetWordResult result) {
                view.onSubmitSuccess();
            }
        }));
    }
}
