/*
 * Jackson-mapped wrapper for a JSON object with a single "tools" array, leaving the field out when
 * it is null.
 */
package com.alberix.cli.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "tools" })
@lombok.Data
public class ToolRegistry {

	@JsonProperty("tools")
	private List<Tool> tools = null;

	// Lombok generates no getter or setter when one with that name already exists, so these
	// hand-written ones are used.
	public List<Tool> getTools() {
		return tools;
	}

	@JsonProperty("tools")
	public void setTools(List<Tool> tools) {
		this.tools = tools;
	}

}
