/*
 * Returns one fixed string for any YAML input, without parsing it.
 */
package com.alberix.cli.services;

import org.springframework.stereotype.Service;

@Service
public class YamlParserService {
	
	public String parseYamlToJson(final String yaml) {
		return "Dev In-Progress";
	}
}
