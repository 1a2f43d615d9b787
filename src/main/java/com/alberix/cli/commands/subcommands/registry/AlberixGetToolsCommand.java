/*
 * Fetches the registry's tool list through the service factory, converts it to JSON with the
 * factory's Gson, formats it as a list and logs it. When an output file name is given, the
 * formatted text is written to the workspace instead. The logged text then becomes the formatted
 * JSON of that write call's result rather than the tool list.
 */
package com.alberix.cli.commands.subcommands.registry;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.models.Tool;
import com.alberix.cli.utils.CommandLineUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine;

@CommandLine.Command(name = "tools", mixinStandardHelpOptions = true, description = "Helps to get registry tools")
@Component
public class AlberixGetToolsCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixGetToolsCommand.class);
	@Autowired
	private IServiceFactory factory;
	/**
	 * The empty-string default means an absent option arrives as "" rather than null, so the
	 * isEmpty check in run is enough.
	 */
	@CommandLine.Option(names = {"-o", "--out"}, paramLabel = "<fileName>", description = "File name to export tools into workspace", defaultValue = "")
	private String fileName;

	@Override
	public void run() {
		List<Tool> tools = factory.getRegistryService().getTools();
		String toolsResponse = CommandLineUtils.prettyPrintList(factory.gson().toJson(tools));
		// The file write happens only after the list text is built, because that text is the
		// content being exported.
		if (!fileName.isEmpty()) {
			toolsResponse = CommandLineUtils
					.prettyPrint(factory.gson().toJson(CommandLineUtils.writeFileInWorkspace(fileName, toolsResponse)));
		}
		log.info(toolsResponse);
	}
}
