package com.branelor.photocollage.babyphotocollage.save;

/**
 * Messages gathered during one save, shown to the user at its end, and whether the save
 * succeeded.
 */
public class SaveLog {
    public enum Status {
        SUCCESS,
        ERROR
    }

    private Status status = Status.SUCCESS;
    private final StringBuilder log = new StringBuilder();

    /**
     * Adds the message as one line; an empty message adds nothing.
     */
    public void appendLog(String message) {
        if (message.length() > 0) {
            log.append(message).append("\n");
        }
    }

    public String getLog() {
        return log.toString();
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
