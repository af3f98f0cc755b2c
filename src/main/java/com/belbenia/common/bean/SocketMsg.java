/*
 * Builds an outgoing socket message from an event name, a socket.io Ack callback and a param. The
 * constructors turn the varargs into a JSON string by wrapping them in SocketMsgData. Both
 * SocketMsg constructors pass an explicit code (0 or the caller's), so the code field is always
 * present in the param; only SocketMsgData's own one-argument constructor produces the form
 * without a code field.
 */
package com.belbenia.common.bean;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import io.socket.client.Ack;

import java.util.ArrayList;
import java.util.List;

public class SocketMsg {
    Ack cb;
    String name;
    Object param;

    public SocketMsg(String name, Ack cb, Object... param) {
        this.name = name;
        // param holds the JSON text, not the raw arguments; new SocketMsg("x", cb, "a", 1) stores
        // {"code": 0,"data":["a",1]}.
        this.param = new SocketMsgData(0, param).toString();
        this.cb = cb;
    }

    public SocketMsg(String name,int code, Ack cb, Object... param) {
        this.name = name;
        this.param = new SocketMsgData(code,param).toString();
        this.cb = cb;
    }

    public Ack getCb() {
        return cb;
    }

    public void setCb(Ack cb) {
        this.cb = cb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public static class SocketMsgData {
        int code;
        List<Object> data = new ArrayList<>();

        public SocketMsgData(Object... data) {
            for (Object datum : data) {
                this.data.add(datum);
            }
            // -1 is the marker that makes toString leave out the code field.
            code = -1;
        }

        public SocketMsgData(int code, Object... data) {
            for (Object datum : data) {
                this.data.add(datum);
            }
            this.code = code;
        }

        public List<Object> getData() {
            // data is null only after setData(null); it then serializes as [].
            return data == null ? new ArrayList<>() : data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public String toString() {
            // code -1 means the payload is sent without a code field
            if (code == -1) {
                // Gson serializes the list, so data ["a"] gives {"data":["a"]}.
                String d = new Gson().toJson(getData());
                return "{\"data\":" + d + "}";
            } else {
                String d = new Gson().toJson(getData());
                return "{\"code\": " + code + ",\"data\":" + d + "}";
            }
        }
    }
}
