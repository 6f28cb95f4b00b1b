/*
 * Login callback for a TopicCellFragment; onStart and onComplete both have empty bodies, so a
 * login's start and its result, including code and user, are ignored here.
 */
package com.tellenix.ui.fragment;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

class TopicCellLoginListener implements LoginListener {
        final TopicCellFragment fragment;

        TopicCellLoginListener(TopicCellFragment fragment){
            this.fragment = fragment;
        }

        @Override
        public void onComplete(int code, CommUser user) {
        }

        @Override
        public void onStart() {
        }
    }
