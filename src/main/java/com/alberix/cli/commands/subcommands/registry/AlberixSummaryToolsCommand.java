/*
 * Shows one registry tool's summary by its id, formatted by CommandLineUtils and logged. When an
 * output file name is given, it writes that text to the workspace and logs the formatted result of
 * the write instead. Without a tool id, it prints the command's help.
 */
package com.alberix.cli.commands.subcommands.registry;

import com.alberix.cli.config.IServiceFactory;
import com.alberix.cli.utils.CommandLineUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine;

@CommandLine.Command(name = "tool", mixinStandardHelpOptions = true, description = "Helps to see Tools Summary by ID")
@Component
public class AlberixSummaryToolsCommand implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AlberixSummaryToolsCommand.class);
	/**
	 * Picocli injects this command's own model, which run uses to reach its CommandLine and print
	 * help.
	 */
	@CommandLine.Spec
	private CommandLine.Model.CommandSpec spec;
	@Autowired
	private IServiceFactory factory;
	/**
	 * Defaults to "" so that omitting the option routes run into the help branch instead of a null
	 * check.
	 */
	@CommandLine.Option(names = { "-t", "--tool-id" }, paramLabel = "<toolId>", description = "Tool Id for Summary", defaultValue = "")
	private String toolId;
	@CommandLine.Option(names = {"-o", "--out"}, paramLabel = "<fileName>", description = "File name to export tool summary into workspace", defaultValue = "")
	private String fileName;

	@Override
	public void run() {
		if (!toolId.isEmpty()) {
			String summaryToolsResponse = CommandLineUtils.prettyPrint(factory.getRegistryService().getToolSummary(toolId));
			// The export only happens on the id branch, so giving a file name without an id still
			// just prints help.
			if (!fileName.isEmpty()) {
				summaryToolsResponse = CommandLineUtils.prettyPrint(factory.gson()
						.toJson(CommandLineUtils.writeFileInWorkspace(fileName, summaryToolsResponse)));
			}
			log.info(summaryToolsResponse);
		}else {
			// Re-executes this same command with only "-h", which the standard help mixin answers
			// with usage text.
			spec.commandLine().execute("-h");
		}
	}
}
