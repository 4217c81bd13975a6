package com.umeng.message.common.inter;

/**
 * Stand-in for Umeng push's ITagManager (see com.umeng.message.PushAgent): the answer to a tag call.
 */
public interface ITagManager {

    String SUCCESS = "ok";

    class Result {
        public String status = SUCCESS;
    }
}
