/*
 * Inherits Conditions.check unchanged and adds nothing of its own.
 */
package checks;

public class Checker extends Conditions {
}
