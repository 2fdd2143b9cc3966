package ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.validator;

import ru.pririlio.mythicaltrader.libraries.space.arim.dazzleconf.error.BadValueException;

/**
 * Validates a value to make sure that it is acceptable
 * 
 */
@FunctionalInterface
public interface ValueValidator {

	/**
	 * Validate the specified key-value pair, throwing a {@link BadValueException} if it is invalid.
	 * 
	 * @param key the key in question
	 * @param value the value in question
	 * @throws BadValueException if the pair is invalid
	 */
	void validate(String key, Object value) throws BadValueException;

}
