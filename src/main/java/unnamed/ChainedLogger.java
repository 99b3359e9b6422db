/*
 * Logger contract with formatted logging and two methods that each return another ChainedLogger.
 */
package unnamed;

public interface ChainedLogger {

  void logFormat(String format, Object[] args);

  ChainedLogger fork();

  ChainedLogger withCause(Throwable cause);
}
