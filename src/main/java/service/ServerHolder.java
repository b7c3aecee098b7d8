package service;

/**
 * The running local server whose wrappers a WrapperFactory builds.
 */
public class ServerHolder {
}
