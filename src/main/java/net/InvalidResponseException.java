package net;

import java.io.IOException;

/** A server's response that cannot be used; never retried. */
public class InvalidResponseException extends IOException {
}
