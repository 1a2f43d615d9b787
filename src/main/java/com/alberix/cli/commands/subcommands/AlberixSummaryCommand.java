/*
 * Groups the summary verb and routes it to the pipeline or tools subcommand. Invoked with no
 * subcommand, it prints its usage by running its standard -h option.
 */
package com.alberix.cli.commands.subcommands;

import com.alberix.cli.commands.subcommands.pipeline.AlberixSummaryPipelineCommand;
import com.alberix.cli.commands.subcommands.registry.AlberixSummaryToolsCommand;

import org.springframework.stereotype.Component;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Spec;

@Command(name = "summary", mixinStandardHelpOptions = true, description = "Helps to see pipeline & tools registry Summary", subcommands = {
		AlberixSummaryPipelineCommand.class,
		AlberixSummaryToolsCommand.class
})
@Component
public class AlberixSummaryCommand implements Runnable {

	@Spec
	private CommandSpec spec;
	
	public void run() {
		spec.commandLine().execute("-h");
	}
}
