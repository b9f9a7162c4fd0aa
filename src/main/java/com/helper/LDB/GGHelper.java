/*
 * Singleton that holds back Google Play Games actions until the player is signed in. The static
 * entry points record one pending action in typeRequest, with the score and leaderboard id for a
 * submit. The first submitScore or showLeaderBoard call runs init4Native on the UI thread, and its
 * sign-in listener replays the pending action once sign-in succeeds. Later calls act at once when
 * signed in, or else start a user-initiated sign-in whose success replays the action. Login
 * results go to the native onLogin.
 */
package com.helper.LDB;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.games.Games;
import com.unity3d.player.UnityPlayer;

public class GGHelper extends BaseGGHelper{

    private static final int RESULT_CODE_SHOWLB = 5007;

    private static GGHelper mInstance = null;

    protected int mRequestedClients = CLIENT_GAMES;

    // Pending action: 1 = login, 2 = submit score, 3 = show leaderboard
    private  int typeRequest = -1;

    /**
     * The leaderboard id is also what showLeaderBoard opens, so it holds the placeholder until a
     * submit stores a real id.
     */
    private int mScoreSubmit=0;
    private String mLeaderBoardsubmit = "YOUR_LEADERBOARD_ID";
    /**
     * Set before setup starts, so later static calls take the already-initialized branch instead
     * of initializing again.
     */
    public boolean isInitGG = false;
	private GGHelper(){
		typeRequest = -1; 
	}

	public static GGHelper getInstance(){
        if (mInstance == null) {
            mInstance = new GGHelper();
        }
        return mInstance;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Forwards to the base helper first, so its own result handling runs before the sign-in
        // check here.
        super.onActivityResult(requestCode, responseCode, intent);
		if (requestCode == RC_SIGN_IN) {

            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            if (result != null && result.isSuccess()) {

            } else {
            }
        }

	}

	public void init4Native(Activity ac){
        isInitGG = true;
        init(ac, mRequestedClients, new BaseGGHelper.GameHelperListener(){

            @Override
            public void onSignInSucceeded() {

                // Replays the action that was pending when sign-in finished; typeRequest holds
                // only the latest request, so an earlier unfinished one is lost.
                if (typeRequest == 1) {
                    handleLogin();
                }else if(typeRequest == 2){
                    Games.Leaderboards.submitScore(getApiClient(),
                            mLeaderBoardsubmit, mScoreSubmit);
                }else  if(typeRequest == 3){
                    mActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
                            mLeaderBoardsubmit), RESULT_CODE_SHOWLB);
                }
            }

            @Override
            public void onSignInFailed() {
                // Only a pending login reports failure, as onLogin with type 0 and blank fields; a
                // pending submit or leaderboard request ends without any callback.
                if (typeRequest == 1) {
                    onLogin(0, "", "", "", "");
                }
            }
        });
        // When setup is already complete after init, the pending action is dispatched here: it
        // runs at once if signed in, otherwise a user-initiated sign-in is started so the listener
        // can replay it.
        if (mSetupDone) {
            if (getInstance().isSignedIn()) {
                if (typeRequest == 1) {
                    handleLogin();

                }else if(typeRequest == 2){
                    Games.Leaderboards.submitScore(getInstance().getApiClient(),
                            getInstance().mLeaderBoardsubmit, getInstance().mScoreSubmit);

                }else  if(typeRequest == 3){
                    getInstance().mActivity.startActivityForResult(
                            Games.Leaderboards.getLeaderboardIntent(getInstance().getApiClient(),getInstance().mLeaderBoardsubmit),
                                            RESULT_CODE_SHOWLB);
                }
            } else {
                getInstance().beginUserInitiatedSignIn();
            }
        }
	}
	/**
	 * Only records the request; nothing runs until init4Native or a later sign-in success reads
	 * typeRequest 1.
	 */
	public static void login()
	{
		GGHelper.getInstance().typeRequest = 1;
	}

	private void handleLogin(){
		  // Only a result that is already available is handled here; on success onLogin gets type
		  // 1 with the account's id, email and display name, otherwise type 0 with blank fields.
		  OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient);
		    if (opr.isDone()) {
		        // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
		        // and the GoogleSignInResult will be available instantly.

		        GoogleSignInResult result = opr.get();
		        if(result != null && result.isSuccess())
		        {
		            GoogleSignInAccount acct = result.getSignInAccount(); 
		            String userID = acct.getId();
		            String idToken = "";
		        	String userMail = acct.getEmail(); 
		        	String userName = acct.getDisplayName();
		        	onLogin(1,userID,idToken,userMail,userName);
		        }else
		        {
		        	onLogin(0,"","","","");
		        }
		    } 
		
	}
	public static void submitScore(int mScore,String mLeaderboard)
	{
		// The pending fields are stored before branching, so the listener can read them if the
		// submit is deferred until setup or sign-in completes.
		GGHelper.getInstance().typeRequest = 2;
		GGHelper.getInstance().mScoreSubmit = mScore;
		GGHelper.getInstance().mLeaderBoardsubmit = mLeaderboard;
        if(!getInstance().isInitGG) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
                @Override
                public void run(){
                getInstance().init4Native(UnityPlayer.currentActivity);
                }
            });    

        } else {
            if (getInstance().isSignedIn()) {
                Games.Leaderboards.submitScore(getInstance().getApiClient(),
                            getInstance().mLeaderBoardsubmit, getInstance().mScoreSubmit);
            } else {
                getInstance().beginUserInitiatedSignIn();
            }
        }
	}
	public static void showLeaderBoard(String mLeaderboard)
	{
		// The argument is unused; the leaderboard opened is mLeaderBoardsubmit, the id last passed
		// to submitScore.
		GGHelper.getInstance().typeRequest = 3;
        if(!getInstance().isInitGG) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
                @Override
                public void run(){
                getInstance().init4Native(UnityPlayer.currentActivity);
                }
            });    

        } else {

            if (getInstance().isSignedIn()) {
                   getInstance().mActivity.startActivityForResult(
                            Games.Leaderboards.getLeaderboardIntent(getInstance().getApiClient(),getInstance().mLeaderBoardsubmit),
                                            RESULT_CODE_SHOWLB);

            } else {
                getInstance().beginUserInitiatedSignIn();
            }
        }
		
	}

	/**
	 * Declared native, so a loaded native library supplies it; it receives type 1 for a signed-in
	 * account and 0 for failure.
	 */
	public native void onLogin(int type,String userID,String idToken,String userMail,String userName);
}
